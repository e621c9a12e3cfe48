/*
 * Stand-in for Google Play services SafetyNet (com.google.android.gms:play-services-safetynet),
 * which no reachable registry serves. Only the members the SDK calls. Its verify-apps answer is
 * unset until a test sets it; while unset, the check fails as it does without Play services.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private static volatile Boolean verifyAppsEnabled;

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(verifyAppsEnabled);
    }

    /** For tests: the device's "verify apps" setting that the client reports; null = unavailable. */
    public static void setVerifyAppsEnabledForTest(Boolean enabled) {
        verifyAppsEnabled = enabled;
    }
}
