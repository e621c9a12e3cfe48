package spay.sdk.internal;

public final class Const {
    /**
     * The SDK's environments, in the order of their numbers (0..6): DEV_UAT (5) runs the sandbox
     * repository, TEST_UAT (6) shows card selection instead of the bank redirect
     */
    public enum SdkEnviroment {
        PROD, PREPROD, DEV, DEV_MOCK, TEST_MOCK, DEV_UAT, TEST_UAT
    }
}
