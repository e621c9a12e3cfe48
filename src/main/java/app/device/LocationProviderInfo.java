/*
 * Reports the name of the provider whose last known fix was newest, as LocationUtils.bestLocation
 * chooses it.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;

/** Provider that gave the best fix. */
class LocationProviderInfo extends LocationFixInfo {

    LocationProviderInfo(Context context, LocationManager locationManager) {
        super(DataKey.LocationProvider, context, locationManager);
    }

    @Override
    String read(Location location) {
        // No has-check applies here; the fix's provider string is returned as it is.
        return location.getProvider();
    }
}
