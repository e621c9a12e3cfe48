/*
 * Reports the latitude of the best available location fix as a formatted string, using the data
 * store as a cache. A cached value within the provider's max age is returned only when location
 * cannot be refreshed. Otherwise a fresh fix is read, formatted and written back to the cache
 * through SignalCacheHelper.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;
import core.MaxAgeProvider;

import java.io.Serializable;

class LatitudeInfo extends AbstractSignal<String> implements CachedSignal {
    private final Context context;
    private final DataStore store;
    private final LocationManager locationManager;
    private final MaxAgeProvider maxAgeProvider;


    LatitudeInfo(Context context, DataStore store, LocationManager locationManager,
                 MaxAgeProvider maxAgeProvider) {

        super(DataKey.Latitude);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.maxAgeProvider = maxAgeProvider;
    }


    @Override
    protected String collect() {
        //get cached value before fetching location
        final String cachedVal = (String) readCacheAt(this.maxAgeProvider.getMaxAge() );
        // When location is enabled, a valid cached value is bypassed and a fresh fix is read
        // instead.
        if(null != cachedVal) {
            //Don't refresh if cached value is valid
            if(null == this.locationManager || !LocationUtils.isLocationEnabled(this.locationManager)) {
                return cachedVal;
            }
        }

        // Without a cached value, missing fine location permission fails before the null-manager
        // check is reached.
        if(!PermissionChecker.hasPermission(this.context,
            Permission.ACCESS_FINE_LOCATION.getName())) {
            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted");
        }


        if(null == this.locationManager) {
            throw new CollectionException("mLocationManager == null");
        }

        // A null best location throws, so the cache is left unchanged when there is no fix.
        final Location location = LocationUtils.bestLocation(locationManager);
        if (null == location)
            throw new CollectionException("bestLocation == null");

        String valueStr = CoordinateFormatter.format(location.getLatitude());
        // Stores the formatted string, so a later readCacheAt call within the max age returns
        // exactly this value.
        setCachedValue(valueStr);

        return valueStr;
    }

    @Override
    public Serializable readCache() {
        return SignalCacheHelper.readCache(this);
    }

    @Override
    public Serializable readCacheAt(long maxAgeMs) {
        return SignalCacheHelper.readCacheAt(this, maxAgeMs);
    }

    @Override
    public DataStore getStore() {
        return store;
    }

    @Override
    public void setCachedValue(Serializable val) {
        SignalCacheHelper.writeCache(this, val);
    }
}
