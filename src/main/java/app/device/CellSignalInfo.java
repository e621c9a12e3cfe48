/*
 * Reports the dBm strength of each registered cell as one string and, as a side effect, records
 * the kind of cell network under a separate key in the data store. collect first writes a decoded
 * marker as the stored type. It then throws when the telephony service is missing or the SIM is
 * absent, or stores another marker and throws NotAvailableException when location permission is
 * missing. Each registered WCDMA, GSM or LTE cell then appends its dBm and a decoded string, and
 * the last recognised cell's type is what stays stored.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import core.DataKey;

import java.util.List;

class CellSignalInfo extends AbstractSignal<String> {
    private final Context context;
    private final DataStore store;
    private final TelephonyManager telephonyManager;

    CellSignalInfo(Context context, DataStore store, TelephonyManager telephonyManager) {
        super(DataKey.AgentSignalStrengthCellular);
        this.context = context;
        this.store = store;
        this.telephonyManager = telephonyManager;
    }

    private void storeSignalType(String signal) {
        this.store.put(DataKey.AgentSignalTypeCellular, signal);
    }


    /**
     * Returns null when no type was stored or the stored one is older than CachedSignal.MAX_AGE.
     */
    private String loadStoredSignalType() {
        return (String) this.store.get(DataKey.AgentSignalTypeCellular, CachedSignal.MAX_AGE);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected String collect() {
        // Resets the stored type before any checks, so an early throw still leaves a fresh marker
        // in the store.
        storeSignalType(StringDecoder.decode(new byte[]{}));

        String result;
        final int sdkVersion = Build.VERSION.SDK_INT;
        if(null == telephonyManager) {
            throw new CollectionException(StringDecoder.decode(new byte[]{}));
        }
        // The permission needed depends on the API level: coarse location below Android Q and fine
        // location from Q on.
        if(sdkVersion < Build.VERSION_CODES.Q &&
            !PermissionChecker.hasPermission(this.context, Permission.
            ACCESS_COARSE_LOCATION.getName())) {

            storeSignalType(StringDecoder.decode(new byte[]{}));
            throw new NotAvailableException(StringDecoder.decode(new byte[]{}));
        }
        if(sdkVersion >= Build.VERSION_CODES.Q &&
            !PermissionChecker.hasPermission(this.context, Permission.
            ACCESS_FINE_LOCATION.getName())) {
            storeSignalType(StringDecoder.decode(new byte[]{}));
            throw new NotAvailableException(StringDecoder.decode(new byte[]{}));
        }

        StringBuilder outputBuilder = new StringBuilder();
        // An absent SIM ends collection with a CollectionException before the cell list is read.
        int simState = telephonyManager.getSimState();
        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            throw new CollectionException(StringDecoder.decode(new byte[]{}));
        }

        // A null cell list skips the loop and falls through to the final marker result.
        List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();
        if (cellInfo != null) {
            for (int i = 0; i < cellInfo.size(); i++) {
                // Only cells the device is registered on contribute, so neighbouring cells are
                // skipped.
                if (cellInfo.get(i).isRegistered()) {
                    String cachedSignalType = loadStoredSignalType();
                    // A stored type of "0" is replaced by a decoded marker before this cell's type
                    // is worked out.
                    if (cachedSignalType != null &&
                        cachedSignalType.equals("0")) {
                        storeSignalType(StringDecoder.decode(new byte[]{}));
                    }
                    StringBuilder signalTypeBuilder = new StringBuilder();
                    if (cellInfo.get(i) instanceof CellInfoWcdma) {
                        // The dBm is read from element i of a second getAllCellInfo call, not from
                        // the list already held in cellInfo.
                        outputBuilder.append(((CellInfoWcdma) telephonyManager.getAllCellInfo().
                            get(i)).getCellSignalStrength().getDbm());
                        outputBuilder.append(StringDecoder.decode(new byte[]{}));
                        signalTypeBuilder.append(StringDecoder.decode(new byte[]{}));
                    }
                    else if (cellInfo.get(i) instanceof CellInfoGsm) {
                        outputBuilder.append(((CellInfoGsm) telephonyManager.getAllCellInfo().
                            get(i)).getCellSignalStrength().getDbm());
                        outputBuilder.append(StringDecoder.decode(new byte[]{}));
                        signalTypeBuilder.append(StringDecoder.decode(new byte[]{}));
                    }
                    else if (cellInfo.get(i) instanceof CellInfoLte) {
                        outputBuilder.append(((CellInfoLte) telephonyManager.getAllCellInfo().
                            get(i)).getCellSignalStrength().getDbm());
                        outputBuilder.append(StringDecoder.decode(new byte[]{}));
                        signalTypeBuilder.append(StringDecoder.decode(new byte[]{}));
                    }
                    else {
                        // A registered cell of any other type replaces the whole output builder,
                        // so entries appended for earlier cells are discarded.
                        outputBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}));
                        storeSignalType(StringDecoder.decode(new byte[]{}));
                    }
                    // Only a recognised cell type overwrites the stored type, so the marker from
                    // the else branch is kept otherwise.
                    if (signalTypeBuilder.length() > 0) {
                        storeSignalType(signalTypeBuilder.toString());
                    }
                }
            }
            // If no registered cell produced output, a decoded marker is returned instead of an
            // empty string.
            if (outputBuilder.length() == 0) {
                result = StringDecoder.decode(new byte[]{});
            }
            else {
                result = outputBuilder.toString();
            }
            return result;
        }

        // Reached only when getAllCellInfo returned null.
        storeSignalType(StringDecoder.decode(new byte[]{}));
        return StringDecoder.decode(new byte[]{});
    }

}
