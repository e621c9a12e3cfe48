package spay.sdk.internal

internal class CheckDeviceContinuation(private val viewModel: RedirectActivityViewModel) {
    suspend fun run() {
        // Suspends until checkDevice returns, and any returned value is dropped.
        viewModel.checkDeviceUseCase.checkDevice(h7.u0_2.b())
    }
}
