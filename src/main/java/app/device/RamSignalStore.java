/*
 * Keeps each value with its put time in a concurrent map.
 */
package app.device;

import core.DataKey;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values held in memory for the process's life. */
class RamSignalStore implements DataStore {
    private final Map<DataKey, Object[]> values = new ConcurrentHashMap<>();

    @Override
    public void put(DataKey key, Serializable value) {
        // A null is removed instead of stored, since ConcurrentHashMap rejects null values.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, new Object[]{value, System.currentTimeMillis()});
        }
    }

    @Override
    public Serializable get(DataKey key, long maxAgeMs) {
        final Object[] entry = values.get(key);
        // The age check is strict: for a value put at 1000 with a limit of 300000, a read at
        // 301000 still returns it, and one at 301001 gets null.
        if (entry == null || System.currentTimeMillis() - (Long) entry[1] > maxAgeMs) {
            return null;
        }
        return (Serializable) entry[0];
    }
}
