package app.device;

import di.ContextModule;
import di.SettingsModule;
import di.SignalsComponent;

public class SignalBuilderProvider extends BaseProvider<SignalsComponent> {
    private final SettingsModule config;
    private final ContextModule options;

    public SignalBuilderProvider(RuleSet ruleSet,
                                 CacheStore cacheStore,
                                 SettingsModule config,
                                 ContextModule options) {

        super(cacheStore);
        this.config = config;
        this.options = options;
    }

    @Override
    public SignalsComponent build() {
        return SignalComponent.builder()
                .signals(get(DeviceSignals.class))
                .settings(config)
                .contextModule(options)
                .build();
    }
}
