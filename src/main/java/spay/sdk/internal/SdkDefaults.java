package spay.sdk.internal;

public final class SdkDefaults {
    /**
     * The SDK's environment. Public, mutable and static, so one value is shared process-wide; it
     * starts at PREPROD (ordinal 1)
     */
    public static Const.SdkEnviroment environment = Const.SdkEnviroment.PREPROD;

    /**
     * Base URL of the mock environments (DEV_MOCK, TEST_MOCK); runs and tests point it at a local
     * gateway, e.g. "http://127.0.0.1:8080/sdk-gateway/v1/"
     */
    public static String mockBaseUrl = "https://api.mocki.io/v2/YOUR_MOCK_ID/";
}
