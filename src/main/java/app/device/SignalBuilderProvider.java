/*
 * Builds the SignalsComponent by getting DeviceSignals through the base provider and combining it
 * with the settings and context modules given to the constructor, while the cache store goes to
 * BaseProvider.
 */
package app.device;

import di.ContextModule;
import di.SettingsModule;
import di.SignalsComponent;

public class SignalBuilderProvider extends BaseProvider<SignalsComponent> {
    private final SettingsModule settings;
    private final ContextModule contextModule;

    public SignalBuilderProvider(RuleSet ruleSet,
                                 CacheStore cacheStore,
                                 SettingsModule settings,
                                 ContextModule contextModule) {

        super(cacheStore);
        this.settings = settings;
        this.contextModule = contextModule;
    }

    @Override
    public SignalsComponent build() {
        // Each build call asks get for DeviceSignals again and assembles the component from it;
        // whether get returns the same instance each time depends on BaseProvider.
        return SignalComponent.builder()
                .signals(get(DeviceSignals.class))
                .settings(settings)
                .contextModule(contextModule)
                .build();
    }
}
