package spay.sdk.internal

/**
 * Passed as onSuccess; it forwards the same state, params and flow to Processor.runSuspending.
 */
internal class SessionIdFollowUp(
    private val state: BnplPaymentUseCase,
    private val requestParams: GetSessionIdWithOrderIdUseCaseRequestParams,
    private val flow: h7.c0_2,
) {
    suspend operator fun invoke() {
        Processor.runSuspending(
            state = state,
            requestParams = requestParams,
            flow = flow,
        )
    }
}
