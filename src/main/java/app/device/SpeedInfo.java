/*
 * Reports the best fix's speed as text, after LocationFixInfo's permission, manager and fix
 * checks.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;

/** Speed of the best fix, in metres per second. */
class SpeedInfo extends LocationFixInfo {

    SpeedInfo(Context context, LocationManager locationManager) {
        super(DataKey.Speed, context, locationManager);
    }

    @Override
    String read(Location location) {
        // Null when the fix carries no speed; for example, 1.5f becomes "1.5".
        return location.hasSpeed() ? String.valueOf(location.getSpeed()) : null;
    }
}
