/*
 * Reads the stored session id response and unwraps its content, giving null when no response is
 * stored.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdDataSource(val sPayDataContract: PaymentStore) : Holder<SessionIdResponseBody>() {
    suspend fun fetchSessionId(scope: CoroutineDispatcher): SessionIdResponseBody? =
        sPayDataContract.getSessionIdResponse()?.content
}
