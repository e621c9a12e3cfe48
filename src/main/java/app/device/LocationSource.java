package app.device;

/** The shared source of location data that InstanceHolder hands out. */
public interface LocationSource {
}
