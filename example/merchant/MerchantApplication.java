package merchant;

import android.app.Application;

import kotlinx.coroutines.Job;
import spay.sdk.SPaySdkApp;
import spay.sdk.internal.Const;
import spay.sdk.internal.SdkDefaults;

/**
 * The example merchant's Application: starts the SDK in the mock environment, pointed at the
 * gateway stand-in whose base URL the system property "merchant.gateway" gives, or in the
 * environment that "merchant.environment" names (DEV_UAT: the sandbox, with its fake bank).
 */
public class MerchantApplication extends Application {
    public Job sdkStart;

    @Override
    public void onCreate() {
        super.onCreate();
        SdkDefaults.mockBaseUrl = System.getProperty("merchant.gateway", "http://127.0.0.1:8080/sdk-gateway/v1/");
        sdkStart = SPaySdkApp.getInstance().initialize(this,
                Const.SdkEnviroment.valueOf(System.getProperty("merchant.environment", "TEST_MOCK")));
    }
}
