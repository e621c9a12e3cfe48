/*
 * Declares one method that builds a Probe from an Android Context.
 */
package app.device;

import android.content.Context;

interface ProbeFactory {
    Probe create(Context ctx);
}
