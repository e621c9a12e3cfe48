/*
 * Names the two kinds of DataStore a caller can request; DeviceSignals requests GLOBAL_RAM.
 */
package app.device;

public enum StorageType {
    GLOBAL_RAM,
    GLOBAL_SHARED_PREFERENCES
}
