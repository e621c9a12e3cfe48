/*
 * Wraps an Android Context so it can serve as a SettingsModule.
 */
package spay.sdk.internal

import android.content.Context
import di.SettingsModule

internal class AndroidContextProvider(private val context: Context) : SettingsModule
