package di;

import app.device.DeviceSignals;

/** The built signal component. */
public interface SignalsComponent {
    DeviceSignals getSignals();
}
