// Stand-in for the device-signal SDK's entry object: one per start, over process-wide device
// signals (the remote-desktop monitor and its connection duration keep counting across starts).
package bms;

import android.content.Context;

import app.device.ConnectionMonitor;
import app.device.RdpConnectionDurationInfo;
import fingerprint.FingerprintApi;
import fingerprint.FingerprintSdkFactory;

public final class BmsSdk {
    private static final ConnectionMonitor CONNECTION_MONITOR = new ConnectionMonitor();
    private static final RdpConnectionDurationInfo RDP_CONNECTION_DURATION =
            new RdpConnectionDurationInfo(CONNECTION_MONITOR);

    private final ApiProvider apiProvider;

    BmsSdk(Context context) {
        this.apiProvider = new ApiProvider(new FingerprintApi(
                new FingerprintSdkFactory(context, CONNECTION_MONITOR, RDP_CONNECTION_DURATION)));
    }

    public ApiProvider getApiProvider() {
        return apiProvider;
    }
}
