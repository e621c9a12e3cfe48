package app.device;

import java.io.Serializable;

/** Reads and writes a cached signal's value in its store under its key. */
final class SignalCacheHelper {

    static Serializable readCache(CachedSignal signal) {
        return readCacheAt(signal, CachedSignal.MAX_AGE);
    }

    static Serializable readCacheAt(CachedSignal signal, long maxAgeMs) {
        return signal.getStore().get(signal.getSignalType(), maxAgeMs);
    }

    static void writeCache(CachedSignal signal, Serializable value) {
        signal.getStore().put(signal.getSignalType(), value);
    }
}
