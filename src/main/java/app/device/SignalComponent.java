/*
 * Holds the device signals, settings and context module that a Builder collects, and hands out the
 * signals through the SignalsComponent interface. The builder's setters can be called in any order
 * and return the builder for chaining; build copies whatever was set and leaves an unset part null
 * without complaint.
 */
package app.device;

import di.ContextModule;
import di.SettingsModule;
import di.SignalsComponent;

/** The signal component: the device signals with the settings and context they run with. */
final class SignalComponent implements SignalsComponent {
    private final DeviceSignals signals;
    private final SettingsModule settings;
    private final ContextModule contextModule;

    /**
     * Private, so Builder.build is the only way to create one.
     */
    private SignalComponent(Builder builder) {
        this.signals = builder.signals;
        this.settings = builder.settings;
        this.contextModule = builder.contextModule;
    }

    @Override
    public DeviceSignals getSignals() {
        return signals;
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private DeviceSignals signals;
        private SettingsModule settings;
        private ContextModule contextModule;

        Builder signals(DeviceSignals signals) {
            this.signals = signals;
            return this;
        }

        Builder settings(SettingsModule settings) {
            this.settings = settings;
            return this;
        }

        Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        SignalsComponent build() {
            return new SignalComponent(this);
        }
    }
}
