/*
 * Stand-in for Google Play services SafetyNet's SafetyNetClient (play-services-safetynet is not
 * served). Answers with a real Task from play-services-tasks.
 */
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SafetyNetClient {
    private final Boolean verifyAppsEnabled;

    SafetyNetClient(Boolean verifyAppsEnabled) {
        this.verifyAppsEnabled = verifyAppsEnabled;
    }

    public Task<SafetyNetApi.VerifyAppsUserResponse> isVerifyAppsEnabled() {
        if (verifyAppsEnabled == null) {
            return Tasks.forException(new IllegalStateException("SafetyNet API is not available"));
        }
        return Tasks.forResult(new SafetyNetApi.VerifyAppsUserResponse(verifyAppsEnabled));
    }
}
