/*
 * Session status query; both fields are nullable and sessionId defaults to null.
 */
package spay.sdk.internal

data class GetSessionStatusRequest(
   val authorization: String?,
   val sessionId: String? = null
)
