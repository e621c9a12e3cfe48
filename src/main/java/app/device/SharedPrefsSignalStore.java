/*
 * Stores each value as a Java-serialized, Base64 string under the key's enum name, with its put
 * time under that name plus ".time". get returns the value only while it is young enough and
 * decodable, so an outdated or undecodable entry reads as absent instead of failing.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import core.DataKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Values kept in SharedPreferences (serialized, Base64) with the time they were put. */
class SharedPrefsSignalStore implements DataStore {
    private static final String TIME_SUFFIX = ".time";
    private final SharedPreferences prefs;

    SharedPrefsSignalStore(Context context, String prefsName) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void put(DataKey key, Serializable value) {
        if (value == null) {
            // Removing both entries leaves no orphaned time entry in the preferences.
            prefs.edit().remove(key.name()).remove(key.name() + TIME_SUFFIX).apply();
            return;
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value whose object graph is not serializable fails the put with
            // IllegalArgumentException, and the old entry stays.
            throw new IllegalArgumentException(e);
        }
        prefs.edit()
            .putString(key.name(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
            .putLong(key.name() + TIME_SUFFIX, System.currentTimeMillis())
            .apply();
    }

    @Override
    public Serializable get(DataKey key, long maxAgeMs) {
        final String encoded = prefs.getString(key.name(), null);
        // A missing time reads as 0, so the age equals the current epoch time and such a value
        // counts as expired under a five-minute limit.
        final long time = prefs.getLong(key.name() + TIME_SUFFIX, 0);
        if (encoded == null || System.currentTimeMillis() - time > maxAgeMs) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
            new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
