/*
 * Collects every device signal once, in the constructor on the calling thread, and keeps the
 * non-null results in a map keyed by DataKey. The store obtained for GLOBAL_RAM is passed to the
 * cell, SIM, PlayProtectSignal, latitude, longitude and LocationInfo signals, and LocationInfo is
 * built with the single-value fix signals. A NotAvailableException or CollectionException from one
 * signal only leaves its key out, and the signals after it are still read; any other exception
 * ends construction. After that, get only reads the map and never collects again.
 */
package app.device;

import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import core.DataKey;
import core.MaxAgeProvider;

import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * The set of device signals the signal component is built with: the collectors for the app's context,
 * each read once; a signal not available or not collected is absent.
 */
public final class DeviceSignals {
    private final ConnectionMonitor connectionMonitor;
    /**
     * Kept as a field so getRdpConnectionDuration returns the very instance that was collected,
     * built around the same monitor.
     */
    private final RdpConnectionDurationInfo rdpConnectionDuration;
    private final Map<DataKey, Serializable> values = new EnumMap<>(DataKey.class);

    public DeviceSignals(Context context, ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
        this.rdpConnectionDuration = new RdpConnectionDurationInfo(connectionMonitor);
        final DataStore store = StorageFactory.getStore(StorageType.GLOBAL_RAM, context);
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Age limit for cached coordinates: CachedSignal.MAX_AGE, 300000 ms.
        final MaxAgeProvider maxAge = () -> CachedSignal.MAX_AGE;
        for (AbstractSignal<?> signal : Arrays.asList(new AndroidIdInfo(context),
                new CellSignalInfo(context, store, tm), new SimCardInfo(store, tm),
                new ScreenDensityInfo(context), new TimestampInfo(),
                new LocationInfo(context, store, maxAge, lm,
                        new LatitudeInfo(context, store, lm, maxAge), new LongitudeInfo(context, store, lm, maxAge),
                        new AccuracyInfo(context, lm), new AltitudeInfo(context, lm), new BearingInfo(context, lm),
                        new SpeedInfo(context, lm), new LocationStatusInfo(context, lm), new LocationProviderInfo(context, lm)),
                new PlayProtectSignal(context, store), rdpConnectionDuration)) {
            try {
                final Serializable value = signal.collectBatch();
                // A signal that returns null is treated like one that failed: no entry.
                if (value != null) {
                    values.put(signal.getSignalType(), value);
                }
            } catch (NotAvailableException | CollectionException e) {
                // absent
            }
        }
    }

    /** The value read under key, or null when it is absent. */
    public Serializable get(DataKey key) {
        return values.get(key);
    }

    public ConnectionMonitor getConnectionMonitor() {
        return connectionMonitor;
    }

    public RdpConnectionDurationInfo getRdpConnectionDuration() {
        return rdpConnectionDuration;
    }
}
