package app.device;

import core.DataKey;

import java.io.Serializable;

/** A signal that keeps its last value in a DataStore. */
interface CachedSignal {
    /** How long a cached value counts as fresh, in milliseconds. */
    long MAX_AGE = 5 * 60 * 1000;

    DataKey getSignalType();

    DataStore getStore();

    Serializable readCache();

    Serializable readCacheAt(long maxAgeMs);

    void setCachedValue(Serializable val);
}
