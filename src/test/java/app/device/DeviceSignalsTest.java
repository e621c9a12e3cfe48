/*
 * Robolectric tests of the device signal collectors over shadowed telephony and location services,
 * the Play Protect check and the two signal stores. Each test builds a collector over a store and
 * a system service. It then changes the shadow state (permissions, SIM slots, cell list, last
 * known location, provider switches) and calls collectBatch, expecting a value, a
 * NotAvailableException or a CollectionException. LocationInfo gets latitude and longitude
 * collectors built over the same store it is given, and its one record holds the sub-collectors'
 * values under DataKey names. The store test runs one set of age rules against both the in-memory
 * and the shared-preferences store.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.safetynet.SafetyNet;

import core.DataKey;
import core.MaxAgeProvider;
import records.DataRecord;
import records.RecordList;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;

@RunWith(RobolectricTestRunner.class)
public class DeviceSignalsTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Age limit of 60 000 ms given to the location collectors; locations made by fix() are stamped
     * with the current time, so they stay within it for a whole test.
     */
    private final MaxAgeProvider maxAge = () -> 60_000;
    private Application app;
    private LocationManager lm;
    private TelephonyManager tm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * A GPS location stamped now, with an accuracy of 5 m that LocationInfo reports as "5.0"; it
     * sets no altitude.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void simCardComesFromItsService() {
        SimCardInfo sim = new SimCardInfo(new RamSignalStore(), tm);
        // Slot 0 ready and slot 1 absent give "1". Making slot 1 PIN_REQUIRED gives "2", so a
        // locked SIM still counts as present and each call reads the slots again.
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("1", sim.collectBatch());
        shadowOf(tm).setSimState(1, TelephonyManager.SIM_STATE_PIN_REQUIRED);
        assertEquals("2", sim.collectBatch());
        // Without a TelephonyManager the collector fails with CollectionException instead of
        // returning a count.
        assertThrows(CollectionException.class, () -> new SimCardInfo(new RamSignalStore(), null).collectBatch());
    }

    @Test
    public void cellSignalNeedsPermissionAndSimThenReportsRegisteredCells() {
        DataStore store = new RamSignalStore();
        CellSignalInfo cell = new CellSignalInfo(app, store, tm);
        // A missing FINE permission is reported as NotAvailableException, while an absent SIM
        // below gives CollectionException, so callers can tell the two apart.
        shadowOf(app).denyPermissions(FINE);
        assertThrows(NotAvailableException.class, cell::collectBatch);

        shadowOf(app).grantPermissions(FINE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertThrows(CollectionException.class, cell::collectBatch);

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()).build();
        CellInfo idle = CellInfoLteBuilder.newBuilder().setRegistered(false)
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-120).build()).build();
        // Only the registered cell counts: of RSRP -95 (registered) and -120 (not registered), the
        // result is "-95".
        shadowOf(tm).setAllCellInfo(java.util.Arrays.asList(lte, idle));
        assertEquals("-95", cell.collectBatch());
    }

    @Test
    public void latitudeIsReadCachedAndKeptWhileLocationIsOff() {
        LatitudeInfo latitude = new LatitudeInfo(app, new RamSignalStore(), lm, maxAge);
        shadowOf(app).denyPermissions(FINE);
        // Unlike the cell collector, a denied FINE permission here surfaces as
        // CollectionException.
        assertThrows(CollectionException.class, latitude::collectBatch);

        shadowOf(app).grantPermissions(FINE, COARSE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(55.751244, 37.618423));
        // The first read returns the location's latitude as a plain decimal string.
        assertEquals("55.751244", latitude.collectBatch());

        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(10, 20));
        // With a new location present but both GPS and network providers switched off, the earlier
        // latitude is still returned, so the value comes from the store rather than from the new
        // location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals("55.751244", latitude.collectBatch());
    }

    /**
     * LocationInfo over one store shared by its latitude and longitude collectors; the other six
     * collectors read only the LocationManager.
     */
    private LocationInfo locationInfo(DataStore store) {
        return new LocationInfo(app, store, maxAge, lm,
            new LatitudeInfo(app, store, lm, maxAge), new LongitudeInfo(app, store, lm, maxAge),
            new AccuracyInfo(app, lm), new AltitudeInfo(app, lm), new BearingInfo(app, lm),
            new SpeedInfo(app, lm), new LocationStatusInfo(app, lm), new LocationProviderInfo(app, lm));
    }

    @Test
    public void locationInfoBuildsOneRecordFromItsSignals() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1.5, -2.25));
        RecordList records = locationInfo(new RamSignalStore()).collectBatch();

        assertEquals(1, records.size());
        DataRecord record = records.get(0);
        // In the record, latitude and longitude carry six decimals ("1.500000"), unlike the bare
        // latitude collector's output.
        assertEquals("1.500000", record.get(DataKey.Latitude.name()));
        assertEquals("-2.250000", record.get(DataKey.Longitude.name()));
        assertEquals("5.0", record.get(DataKey.Accuracy.name()));
        assertEquals("gps", record.get(DataKey.LocationProvider.name()));
        // Status is "0" with GPS on and a location present. Altitude is left out rather than
        // stored empty, since the location has none.
        assertEquals("0", record.get(DataKey.Status.name()));
        assertFalse(record.containsKey(DataKey.Altitude.name()));

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A fresh LocationStatusInfo reports "4" once GPS is switched off.
        assertEquals("GPS switched off", "4", new LocationStatusInfo(app, lm).collectBatch());
    }

    @Test
    public void locationInfoWithoutAFixMarksStatusAndStartsItsUpdateTask() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        DataRecord record = locationInfo(new RamSignalStore()).collectBatch().get(0);

        // Without any last known location the status is "2" and the latitude key is absent.
        assertEquals("2", record.get(DataKey.Status.name()));
        assertFalse(record.containsKey(DataKey.Latitude.name()));
        // Idling the main looper lets the update task post its GPS location request.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        // A single simulated location followed by another idle removes the request, so updates
        // stop after one location.
        shadowOf(lm).simulateLocation(fix(1, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("one fix ends the updates", shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void playProtectIsNotAvailableUntilTheCheckAnswersThenCached() throws Exception {
        DataStore store = new RamSignalStore();
        // The SafetyNet test hook answers true for the update task. The latch releases once the
        // task reports its key, within a 5 second limit.
        SafetyNet.setVerifyAppsEnabledForTest(true);
        PlayProtectSignal signal = new PlayProtectSignal(app, store);
        CountDownLatch done = new CountDownLatch(1);
        signal.createUpdateTask(key -> done.countDown()).run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Clearing the hook before collectBatch shows that the 1 read next comes from the store
        // the task filled.
        SafetyNet.setVerifyAppsEnabledForTest(null);
        assertEquals(Integer.valueOf(1), signal.collectBatch());

        // A null written to the store under GooglePlayProtect makes the signal not available
        // again.
        store.put(DataKey.GooglePlayProtect, null);
        assertThrows(NotAvailableException.class, signal::collectBatch);
    }

    @Test
    public void storesKeepValuesByAge() throws Exception {
        // The same checks run against the in-memory store and the shared-preferences store named
        // "signals".
        for (DataStore store : new DataStore[]{new RamSignalStore(), new SharedPrefsSignalStore(app, "signals")}) {
            store.put(DataKey.SimCard, "2");
            // An empty RecordList comes back equal to an empty list.
            store.put(DataKey.GeoLocationInfo, new RecordList(0));
            assertEquals("2", store.get(DataKey.SimCard, 60_000));
            assertEquals(Collections.emptyList(), store.get(DataKey.GeoLocationInfo, 60_000));
            // After 20 ms, a 10 ms age limit finds the value too old and gets null. Putting null
            // then removes the value for any age.
            Thread.sleep(20);
            assertNull(store.get(DataKey.SimCard, 10));
            store.put(DataKey.SimCard, null);
            assertNull(store.get(DataKey.SimCard, 60_000));
        }
    }
}
