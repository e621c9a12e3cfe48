/*
 * Maps the display density factor to an approximate dpi bucket string.
 */
package app.device;

import android.content.Context;

import core.DataKey;

class ScreenDensityInfo extends AbstractSignal<String> {
    private final Context context;

    ScreenDensityInfo(Context context) {
        super(DataKey.ScreenDensity);
        this.context = context;
    }

    @Override
    protected String collect() {
        double density = this.context.getResources().getDisplayMetrics().density;
        String result;
        // Thresholds are lower bounds checked from highest down, so 2.75 gives "~320 dpi" and
        // anything below 1.0 gives "~120 dpi".
        if (density >= 4.0) {
            result = "~640 dpi";
        }
        else if (density >= 3.0) {
            result = "~480 dpi";
        }
        else if (density >= 2.0) {
            result = "~320 dpi";
        }
        else if (density >= 1.5) {
            result = "~240 dpi";
        }
        else if (density >= 1.0) {
            result = "~160 dpi";
        }
        else {
            result = "~120 dpi";
        }
        return result;
    }
}
