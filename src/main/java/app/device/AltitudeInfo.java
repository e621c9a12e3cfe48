/*
 * Reports the best fix's altitude as text, using LocationFixInfo's checks for permission, manager
 * and fix.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;

/** Altitude of the best fix, in metres. */
class AltitudeInfo extends LocationFixInfo {

    AltitudeInfo(Context context, LocationManager locationManager) {
        super(DataKey.Altitude, context, locationManager);
    }

    @Override
    String read(Location location) {
        // Null when the fix has no altitude, so the key stays absent.
        return location.hasAltitude() ? String.valueOf(location.getAltitude()) : null;
    }
}
