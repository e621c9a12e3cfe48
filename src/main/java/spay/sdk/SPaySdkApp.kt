/*
 * Keeps one process-wide instance, created with the companion, that starts the SDK and manages its
 * remote config. initialize must run first, because it stores the component that requestConfig and
 * processConfig read. Without that component, requestConfig returns null and processConfig reports
 * nothing. requestConfig turns a missing component, an unsuccessful response, an I/O failure or
 * unparsable JSON into null. The two preference helpers store and read the config as Gson JSON
 * under one key.
 */
package spay.sdk

import android.app.Application
import android.content.Context
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import spay.sdk.internal.AppComponent
import spay.sdk.internal.Const
import spay.sdk.internal.PaymentEvent
import spay.sdk.internal.PaymentSubComponentImpl
import spay.sdk.internal.SdkDefaults
import spay.sdk.internal.createAppComponent
import spay.sdk.internal.loadConfig
import spay.sdk.view.SPayButton
import timber.log.Timber
import java.io.IOException

/**
 * The SDK's start. The merchant's Application calls [initialize] once: it sets the environment,
 * builds the dependency graph, starts monitoring and loads the remote config (a fresh copy is kept
 * in SharedPreferences; when the request fails the saved copy is used).
 */
class SPaySdkApp private constructor() {

    var config: RemoteConfigAndroid? = null

    internal var appComponent: AppComponent? = null
        private set

    fun initialize(application: Application, environment: Const.SdkEnviroment): Job {
        // Set before the component is built, so code that runs during the rest of setup reads the
        // new environment.
        SdkDefaults.environment = environment
        val component = createAppComponent(application)
        appComponent = component
        SPayButton.paymentSubComponent = PaymentSubComponentImpl(component)
        // A fresh scope on the IO dispatcher that nothing else holds, so only the returned Job can
        // cancel the load.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            loadConfig(application)
        }
    }

    internal suspend fun requestConfig(application: Application): RemoteConfigAndroid? {
        val api = appComponent?.paymentApiProvider?.get() ?: return null
        return try {
            // An unsuccessful response yields null, and a successful one yields its body, which
            // can itself be null.
            api.remoteConfigAndroid().takeIf { it.isSuccessful }?.body()
        } catch (e: IOException) {
            // Only IOException and JsonParseException become null here; other exceptions propagate
            // to the caller.
            Timber.e(e)
            null
        } catch (e: JsonParseException) {
            Timber.e(e)
            null
        }
    }

    internal fun saveConfigToSharedPreferences(application: Application, config: RemoteConfigAndroid) {
        application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(CONFIG_KEY, Gson().toJson(config))
            .apply()
    }

    /**
     * Returns null when nothing is stored under CONFIG_KEY; otherwise Gson parses the saved
     * string.
     */
    internal fun getConfigFromSharedPreferences(application: Application): RemoteConfigAndroid? =
        application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(CONFIG_KEY, null)
            ?.let { Gson().fromJson(it, RemoteConfigAndroid::class.java) }

    internal fun initDynatrace(application: Application) {
        Dynatrace.startup(application)
    }

    /** Reports the SDK's setup, with the merchant the config names, once monitoring runs. */
    internal fun processConfig(config: RemoteConfigAndroid, application: Application) {
        // Skipped when initialize has not run; merchantId is null when the config has no merchant
        // data.
        appComponent?.createAnalyticsReporter()?.report(PaymentEvent.SETUP, config.merchantData?.merchantId)
    }

    companion object {
        private const val PREFERENCES = "spay_sdk_preferences"
        private const val CONFIG_KEY = "remote_config"

        @JvmField
        val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
