package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passed as onSuccess; it forwards the same state, params and flow to Processor.runSuspending.
 */
internal class SessionIdFollowUp(
    private val state: GetSessionIdWithOrderIdUseCase,
    private val requestParams: GetSessionIdWithOrderIdUseCaseRequestParams,
    private val flow: CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        Processor.runSuspending(
            state = state,
            requestParams = requestParams,
            flow = flow,
        )
    }
}
