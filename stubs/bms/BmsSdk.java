// Stand-in for the device-signal SDK's entry object: one per start, over the device signals of the
// signal component the start built (the remote-desktop duration counts for the life of the start).
package bms;

import android.content.Context;

import di.SignalsComponent;
import fingerprint.FingerprintApi;
import fingerprint.FingerprintSdkFactory;

public final class BmsSdk {
    private final ApiProvider apiProvider;

    BmsSdk(Context context, SignalsComponent component) {
        this.apiProvider = new ApiProvider(new FingerprintApi(new FingerprintSdkFactory(context, component)));
    }

    public ApiProvider getApiProvider() {
        return apiProvider;
    }
}
