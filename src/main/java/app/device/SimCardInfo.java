/*
 * Reports how many SIM cards are active as "0", "1" or "2". Values cached within the last 100 ms
 * are returned directly. From Android O, slots 0 and 1 are read separately and the count is
 * returned uncached; older versions read one SIM state and cache the "0" or "1" result.
 */
package app.device;

import android.os.Build;
import android.telephony.TelephonyManager;

import core.DataKey;

import java.io.Serializable;

class SimCardInfo extends AbstractSignal<String> implements CachedSignal {
    private final DataStore store;

    private final TelephonyManager telephonyManager;


    SimCardInfo(DataStore store, TelephonyManager telephonyManager) {
        super(DataKey.SimCard);
        this.store = store;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Locked states (PIN, PUK, network locked) count as active alongside READY, so a locked SIM is
     * still counted.
     */
    private boolean isActiveSimState(int simState) {
        return simState == TelephonyManager.SIM_STATE_PIN_REQUIRED ||
            simState == TelephonyManager.SIM_STATE_PUK_REQUIRED ||
            simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED ||
            simState == TelephonyManager.SIM_STATE_READY;
    }

    @Override
    protected String collect() {
        if(null == this.telephonyManager) {
            throw new CollectionException("mTelephonyManager == null");
        }

        // A 100 ms max age only reuses a value written by a nearly simultaneous call.
        final String cachedValue = (String) readCacheAt(100);
        if(null != cachedValue) {
            return cachedValue;
        }


        String result = "0";
        final int sdkVersion = Build.VERSION.SDK_INT;
        // Example: slot 0 READY and slot 1 ABSENT give "1"; both READY give "2".
        if(sdkVersion >= Build.VERSION_CODES.O) {
            final int firstSlotState = this.telephonyManager.getSimState(0);
            final int secondSlotState = this.telephonyManager.getSimState(1);

            final boolean anyHasActiveSim =
                isActiveSimState(firstSlotState) || isActiveSimState(secondSlotState);
            final boolean firstSlotActive = isActiveSimState(firstSlotState);
            final boolean secondSlotActive = isActiveSimState(secondSlotState);

            // dual-slot results are returned without caching
            if(!anyHasActiveSim) {
                return "0";
            }
            else if(firstSlotActive && !secondSlotActive) {
                return "1";
            }
            else if(!firstSlotActive) {
                //Sim card 1 inactive, sim card 2 active
                return "1";
            }
            else {
                return "2";
            }
        }
        else {
            final int state = this.telephonyManager.getSimState();
            final boolean hasActiveSim = isActiveSimState(state);
            result = hasActiveSim ? "1" : "0";
        }

        // Only the single-SIM path below Android O reaches this write.
        setCachedValue(result);
        return result;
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
