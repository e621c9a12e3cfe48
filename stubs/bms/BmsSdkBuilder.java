// Stand-in for the device-signal SDK's builder: starts the SDK for the host app's context,
// settings and dependency module, and tells the init listener how the start went.
package bms;

import android.content.Context;

import di.SettingsModule;

public final class BmsSdkBuilder {
    private final Context context;
    private final SettingsModule settings;
    private final ContextModule dependencies;
    private BmsSdkListener listener;

    public BmsSdkBuilder(Context context, SettingsModule settings, ContextModule dependencies) {
        this.context = context;
        this.settings = settings;
        this.dependencies = dependencies;
    }

    public BmsSdkBuilder setInitListener(BmsSdkListener listener) {
        this.listener = listener;
        return this;
    }

    public BmsSdk create() {
        BmsSdk sdk = null;
        String failure = null;
        if (context == null || settings == null || dependencies == null) {
            failure = "context, settings and dependencies are required";
        } else {
            try {
                sdk = new BmsSdk(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            } catch (RuntimeException e) {
                failure = String.valueOf(e.getMessage());
            }
        }
        if (listener != null) {
            if (failure == null) listener.onInitialized(); else listener.onInitFailed(failure);
        }
        if (sdk == null) throw new IllegalStateException(failure);
        return sdk;
    }
}
