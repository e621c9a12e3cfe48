/*
 * Hands out one process-wide DataStore per storage type, creating each store on first request and
 * returning that same object on every later call.
 */
package app.device;

import android.content.Context;

public final class StorageFactory {
    private static final String sharedPrefsName = StringDecoder.decode(new byte[]{});
    private static RamSignalStore ramStore;
    private static SharedPrefsSignalStore prefsStore;

    public static DataStore getStore(StorageType type, Context appContext) {
        switch (type) {
            case GLOBAL_RAM:
                if (ramStore == null)
                    ramStore = new RamSignalStore();
                return ramStore;
            case GLOBAL_SHARED_PREFERENCES:
                if (prefsStore == null)
                    prefsStore = new SharedPrefsSignalStore(appContext, sharedPrefsName);
                return prefsStore;
        }

        // Reached for any StorageType value without a case above; a null type throws
        // NullPointerException at the switch instead.
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{})
                + type
                + StringDecoder.decode(new byte[]{}));
    }
}
