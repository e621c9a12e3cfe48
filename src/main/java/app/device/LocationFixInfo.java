/*
 * Gives the single-value location signals one collect path: permission, then location manager,
 * then the newest last known fix, each failing with a CollectionException, before the subclass's
 * read picks one field. Nothing is cached, so each collect reads the fix again.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;

/** A value of the best last known fix, for LocationInfo's record; null when the fix lacks it. */
abstract class LocationFixInfo extends AbstractSignal<String> {
    private final Context context;
    private final LocationManager locationManager;

    LocationFixInfo(DataKey key, Context context, LocationManager locationManager) {
        super(key);
        this.context = context;
        this.locationManager = locationManager;
    }

    abstract String read(Location location);

    @Override
    protected String collect() {
        // Checked first, so a missing permission is reported even when the manager is also null.
        if (!PermissionChecker.hasPermission(context, Permission.ACCESS_FINE_LOCATION.getName())) {
            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted");
        }
        if (locationManager == null) {
            throw new CollectionException("mLocationManager == null");
        }
        final Location location = LocationUtils.bestLocation(locationManager);
        if (location == null) {
            throw new CollectionException("bestLocation == null");
        }
        return read(location);
    }
}
