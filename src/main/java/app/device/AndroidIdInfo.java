/*
 * Reads the device's ANDROID_ID secure setting through the context's content resolver and reports
 * it under the OS_ID key, fetching it fresh on every collect call.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import core.DataKey;

class AndroidIdInfo extends AbstractSignal<String> {

    private final Context context;

    AndroidIdInfo(Context context) {
        super(DataKey.OS_ID);
        this.context = context;
    }


    @Override @SuppressLint("HardwareIds")
    protected String collect() {
        return Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }
}
