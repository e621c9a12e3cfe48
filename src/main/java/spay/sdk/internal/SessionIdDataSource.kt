package spay.sdk.internal

import h7.c0_2
import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdDataSource(val sPayDataContract: PaymentStore) : Holder<SessionIdResponseBody>() {
    /**
     * Returns null when the store holds no session-id response; otherwise unwraps its content.
     */
    suspend fun fetchSessionId(scope: c0_2): SessionIdResponseBody? =
        sPayDataContract.getSessionIdResponse()?.content
}
