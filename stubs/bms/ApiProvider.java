// Stand-in for the device-signal SDK's API provider: hands out the SDK's fingerprint API.
package bms;

import fingerprint.FingerprintApi;

public final class ApiProvider {
    private final FingerprintApi fingerprintApi;

    ApiProvider(FingerprintApi fingerprintApi) {
        this.fingerprintApi = fingerprintApi;
    }

    public FingerprintApi getFingerprintApi() {
        return fingerprintApi;
    }
}
