package spay.sdk.internal

/**
 * The graph's module for the payment flow's use cases; it is also the monitoring module that
 * DynatraceStatusFactory takes.
 */
class AppModule : DynatraceModule() {
    internal fun provideGetCheckoutDataUseCase(
        sPayRepository: PaymentRepository,
        sPayStorage: EventChannel,
        bnplHandler: PaymentFlags,
        exceptionHandler: ExceptionHandler,
    ): GetSessionIdWithOrderIdUseCase = GetSessionIdWithOrderIdUseCase(sPayRepository, sPayStorage, bnplHandler, exceptionHandler)
}
