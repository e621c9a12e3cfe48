package core;

/**
 * Names of the device signals. A key with a fallback is reported with the fallback value of a
 * failed collection; a key without one is left out.
 */
public enum DataKey {
    OS_ID(false),
    AgentSignalStrengthCellular(true),
    AgentSignalTypeCellular(false),
    SimCard(true),
    ScreenDensity(false),
    TIMESTAMP(false),
    RdpConnectionDuration(true),
    GooglePlayProtect(true),
    GeoLocationInfo(false),
    Latitude(false),
    Longitude(false),
    Accuracy(false),
    Altitude(false),
    Bearing(false),
    Speed(false),
    Status(true),
    LocationProvider(false);

    private final boolean fallback;

    DataKey(boolean fallback) {
        this.fallback = fallback;
    }

    public boolean hasFallback() {
        return fallback;
    }
}
