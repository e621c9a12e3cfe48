/*
 * Stand-in for Google Play services SafetyNet's SafetyNetApi (play-services-safetynet is not
 * served): the verify-apps response only.
 */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class VerifyAppsUserResponse {
        private final boolean verifyAppsEnabled;

        VerifyAppsUserResponse(boolean verifyAppsEnabled) {
            this.verifyAppsEnabled = verifyAppsEnabled;
        }

        public boolean isVerifyAppsEnabled() {
            return verifyAppsEnabled;
        }
    }
}
