/*
 * Suspends while the view model's device check runs on Dispatchers.IO.
 */
package spay.sdk.internal

import kotlinx.coroutines.Dispatchers

internal class DeviceCheckTask(private val viewModel: RedirectActivityViewModel) {
    suspend fun run() {
        viewModel.checkDeviceUseCase.checkDevice(Dispatchers.IO)
    }
}
