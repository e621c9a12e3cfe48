package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;

/** Bearing of the best fix, in degrees (LocationInfo lists it between altitude and speed). */
class BearingInfo extends LocationFixInfo {

    BearingInfo(Context context, LocationManager locationManager) {
        super(DataKey.Bearing, context, locationManager);
    }

    @Override
    String read(Location location) {
        return location.hasBearing() ? String.valueOf(location.getBearing()) : null;
    }
}
