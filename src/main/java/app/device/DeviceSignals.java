package app.device;

/** The set of device signals the signal component is built with. */
public interface DeviceSignals {
}
