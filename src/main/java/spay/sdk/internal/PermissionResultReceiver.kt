/*
 * A broadcast receiver that hands the granted or denied permission action string to the callback,
 * then unregisters itself.
 */
package spay.sdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Колбэк на получение результата запроса разрешений
 */
class PermissionResultReceiver(private val result: (String) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns early, so the callback is skipped and the receiver stays
        // registered.
        val callbackMsg = when (intent.action) {
            "action_permissions_granted" -> "action_permissions_granted"
            "action_permissions_denied" -> "action_permissions_denied"
            else -> return
        }
        result(callbackMsg)
        // Unregistering right after the callback makes one registration deliver one result.
        context.unregisterReceiver(this)
    }
}
