// Stand-in for the device-signal SDK's builder: starts the SDK for the host app's context,
// settings and dependency module, with the signal component built from them over the app's device
// signals, and tells the init listener how the start went.
package bms;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import app.device.CacheStore;
import app.device.ConnectionMonitor;
import app.device.DeviceSignals;
import app.device.RuleSet;
import app.device.SignalBuilderProvider;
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
                Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                Map<Class<?>, Object> instances = Collections.singletonMap(DeviceSignals.class,
                        new DeviceSignals(app, new ConnectionMonitor()));
                CacheStore cacheStore = new CacheStore() {
                    @Override
                    public <T> T get(Class<T> type) {
                        return type.cast(instances.get(type));
                    }
                };
                sdk = new BmsSdk(app, new SignalBuilderProvider(new RuleSet() { }, cacheStore, settings, dependencies).build());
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
