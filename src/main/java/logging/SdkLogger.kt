package logging

import timber.log.Timber

/**
 * The SDK's debug log, written through Timber.
 */
object SdkLogger {
    fun log(message: String) {
        Timber.d(message)
    }
}
