package spay.sdk.internal

/**
 * The device-check side of the payment command handler, as CheckDeviceUseCase runs it.
 */
class FingerprintInteractorWrapper(private val handler: PaymentCommandHandler) {
    fun runDeviceSecurityCheck(): DeviceCheckResult = handler.deviceCheckResult
}
