/*
 * Produces the longitude as a six-decimal string and keeps it in the shared store, so it outlives
 * a later location outage. collect first reads the store with the provider's age limit. The cached
 * value is used only when location is off or there is no manager; otherwise a fresh fix is
 * required and written back. The CachedSignal methods delegate to SignalCacheHelper with this
 * signal's key and store.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.DataKey;
import core.MaxAgeProvider;

import java.io.Serializable;

/**
 * Reports the device's longitude. A cached value is used while location
 * services are unavailable, otherwise the best last known location is read
 * and stored.
 */
class LongitudeInfo extends AbstractSignal<String> implements CachedSignal {
    private final Context context;
    private final DataStore store;
    private final LocationManager locationManager;
    private final MaxAgeProvider maxAgeProvider;

    LongitudeInfo(Context context, DataStore store,
                  LocationManager locationManager, MaxAgeProvider maxAgeProvider) {
        super(DataKey.Longitude);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.maxAgeProvider = maxAgeProvider;
    }

    @Override
    protected String collect() {
        String cached = readLongitudeFromCache();

        // With location on, a cached value is ignored and a failure below is thrown instead of
        // being covered; for example, a two-minute-old "37.617600" is returned only while the GPS
        // and network providers are both off.
        if (cached != null && isLocationServiceDisabled())
            return cached;

        ensurePermissionGranted();
        String result = getLongitudeFromLocationService();
        // Only reached on success, so a failed read never clears or overwrites the stored
        // coordinate.
        setCachedValue(result);
        return result;
    }

    private boolean isLocationServiceDisabled() {
        return locationManager == null || !LocationUtils.isLocationEnabled(locationManager);
    }

    private String readLongitudeFromCache() {
        return (String) readCacheAt(maxAgeProvider.getMaxAge());
    }

    private void ensurePermissionGranted() {
        // Unlike the cache path, a fresh read needs fine location permission.
        if (!PermissionChecker.hasPermission(context, Permission.ACCESS_FINE_LOCATION.getName()))
            throw new CollectionException("permission ACCESS_FINE_LOCATION was not granted");
    }

    private String getLongitudeFromLocationService() {
        if (locationManager == null)
            throw new CollectionException("mLocationManager == null");

        Location bestLocation = LocationUtils.bestLocation(locationManager);
        if (bestLocation == null)
            throw new CollectionException("bestLocation == null");

        return CoordinateFormatter.format(bestLocation.getLongitude());
    }

    @Override
    public Serializable readCache() {
        return SignalCacheHelper.readCache(this);
    }

    @Override
    public Serializable readCacheAt(long milliseconds) {
        return SignalCacheHelper.readCacheAt(this, milliseconds);
    }

    @Override
    public DataStore getStore() {
        return store;
    }

    @Override
    public void setCachedValue(Serializable value) {
        SignalCacheHelper.writeCache(this, value);
    }
}
