/*
 * Builds the BMS SDK while the object is constructed, with itself as init listener. A successful
 * init does nothing, and a failure reason is rethrown as a RuntimeException.
 */
package spay.sdk.internal

import android.content.Context
import bms.BmsSdk
import bms.BmsSdkBuilder
import bms.BmsSdkListener
import bms.ContextModule
import di.SettingsModule

class BmsSdkInitializer(
    context: Context,
    settings: SettingsModule,
    dependencies: ContextModule
) : BmsSdkListener {

    val sdk: BmsSdk = BmsSdkBuilder(context, settings, dependencies).setInitListener(this).create()

    override fun onInitialized() { }

    override fun onInitFailed(reason: String) {
        throw RuntimeException("Error at BMS SDK initialization: $reason")
    }
}
