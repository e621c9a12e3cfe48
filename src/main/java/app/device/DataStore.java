package app.device;

import core.DataKey;

import java.io.Serializable;

/** Keeps signal values with the time they were put; a null value removes the key. */
public interface DataStore {
    void put(DataKey key, Serializable value);

    /** The value put under key at most maxAgeMs ago, else null. */
    Serializable get(DataKey key, long maxAgeMs);
}
