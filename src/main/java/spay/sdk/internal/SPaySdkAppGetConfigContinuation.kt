/*
 * Loads the SDK config from the network and saves it on success, otherwise reads it from shared
 * preferences.
 */
package spay.sdk.internal

import android.app.Application
import spay.sdk.SPaySdkApp

internal suspend fun SPaySdkApp.loadConfig(application: Application) {
    config = requestConfig(application)?.also { config ->
        saveConfigToSharedPreferences(application, config)
    } ?: getConfigFromSharedPreferences(application)

    // Runs even when no config was found, while processConfig below runs only when one was.
    initDynatrace(application)

    config?.let { config ->
        processConfig(config, application)
    }
}
