/*
 * Asks the repository for a session id tied to an order, sending the params' authorization as the
 * token. The session id flow passes its invoke to the exception handler as the request.
 */
package spay.sdk.internal

internal class SessionIdWithOrderIdFetcher(
    private val state: GetSessionIdWithOrderIdUseCase,
    private val requestParams: GetSessionIdWithOrderIdUseCaseRequestParams,
) {
    suspend operator fun invoke() =
        state.repository.getSessionIdWithOrderId(
            token = requestParams.authorization,
            body = requestParams.sessionIdWithOrderIdRequestBody,
        )
}
