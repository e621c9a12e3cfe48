/*
 * Reports the best fix's horizontal accuracy as text, after LocationFixInfo's permission, manager
 * and fix checks.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;

/** Accuracy of the best fix, in metres. */
class AccuracyInfo extends LocationFixInfo {

    AccuracyInfo(Context context, LocationManager locationManager) {
        super(DataKey.Accuracy, context, locationManager);
    }

    @Override
    String read(Location location) {
        // A fix without accuracy yields null, which DeviceSignals leaves out instead of storing.
        return location.hasAccuracy() ? String.valueOf(location.getAccuracy()) : null;
    }
}
