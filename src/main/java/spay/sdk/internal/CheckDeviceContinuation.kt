package spay.sdk.internal

import kotlinx.coroutines.Dispatchers

internal class CheckDeviceContinuation(private val viewModel: RedirectActivityViewModel) {
    suspend fun run() {
        // Suspends until the check returns, and any returned value is dropped.
        viewModel.checkDeviceUseCase.invoke(Dispatchers.IO)
    }
}
