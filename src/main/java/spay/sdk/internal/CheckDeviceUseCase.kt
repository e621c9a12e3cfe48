/*
 * Runs the device security check from the fingerprint interactor on the given dispatcher and posts
 * the outcome to the event channel: Empty when the device is secure, otherwise the parameters that
 * failed.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CheckDeviceUseCase(
    private val fingerprintInteractor: FingerprintInteractorWrapper,
    private val sPayStorage: EventChannel
) : UseCase<CoroutineDispatcher>() {

    suspend fun checkDevice(coroutine: CoroutineDispatcher) {
        withContext(coroutine) {
            val checkResult = fingerprintInteractor.runDeviceSecurityCheck()

            val event = when {
                checkResult.isSecure -> {
                    ApiResult.Empty
                }
                else -> {
                    ApiResult.NotPassedDeviceParams(checkResult.notSuccessParams)
                }
            }
            // The event is posted in both cases, so each checkDevice call posts exactly one event.
            sPayStorage.postEvent(event)
        }
    }
}
