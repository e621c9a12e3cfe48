package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passed as the retry; it forwards the same use case, params and dispatcher to Processor.runSuspending.
 */
internal class SessionIdFollowUp(
    private val useCase: GetSessionIdWithOrderIdUseCase,
    private val requestParams: GetSessionIdWithOrderIdUseCaseRequestParams,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        Processor.runSuspending(
            useCase = useCase,
            requestParams = requestParams,
            dispatcher = dispatcher,
        )
    }
}
