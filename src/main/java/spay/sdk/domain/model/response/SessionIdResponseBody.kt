/*
 * Session answer: deeplink, state, session, client and nonce values, plus an optional installment
 * flag.
 */
package spay.sdk.domain.model.response

data class SessionIdResponseBody(
    val deeplink: String,
    val state: String,
    val sessionId: String,
    val clientId: String,
    val nonce: String,
    val isBnplEnabled: Boolean?,
)
