/*
 * Reports a location status code from permissions and GPS availability: "1" when neither fine nor
 * coarse location is granted, "4" when the manager is missing or GPS is off, and "0" otherwise;
 * LocationInfo may later rewrite "0" to "2".
 */
package app.device;

import android.content.Context;
import android.location.LocationManager;

import core.DataKey;

class LocationStatusInfo extends AbstractSignal<String> {
    private final Context context;
    private final LocationManager locationManager;

    LocationStatusInfo(Context context, LocationManager locationManager) {
        super(DataKey.Status);
        this.context = context;
        this.locationManager = locationManager;
    }

    @Override
    protected String collect() {
        // Either permission alone is enough to pass this check.
        if (!PermissionChecker.hasPermission(this.context, Permission.ACCESS_FINE_LOCATION.getName())
            && !PermissionChecker.hasPermission(this.context,
            Permission.ACCESS_COARSE_LOCATION.getName())) {
            return "1";
        }
        else if (this.locationManager == null) {
            return "4";
        }
        else if(!isGPSEnabled(this.locationManager)) {
            return "4";
        }
        else {
            return "0";
        }
    }

    /**
     * GPS counts as enabled only if the provider is enabled and its provider object exists; any
     * exception counts as disabled.
     */
    private static boolean isGPSEnabled(LocationManager manager) {
        try {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && manager.getProvider(LocationManager.GPS_PROVIDER) != null) {
                return true;
            }
        } catch (Exception e) {
            // treated as unavailable
        }
        return false;
    }
}
