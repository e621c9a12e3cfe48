/*
 * Forwards each OkHttp logging line to Timber at debug level.
 */
package spay.sdk.internal

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class LogMessageListener : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.d(message)
    }
}
