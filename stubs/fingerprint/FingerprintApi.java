// Stand-in for the device-signal SDK's fingerprint API: gives the factory of device fingerprints.
package fingerprint;

public final class FingerprintApi {
    private final FingerprintSdkFactory fingerprintSdkFactory;

    public FingerprintApi(FingerprintSdkFactory fingerprintSdkFactory) {
        this.fingerprintSdkFactory = fingerprintSdkFactory;
    }

    public FingerprintSdkFactory getFingerprintSdkFactory() {
        return fingerprintSdkFactory;
    }
}
