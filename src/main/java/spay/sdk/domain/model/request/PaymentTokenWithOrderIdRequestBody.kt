package spay.sdk.domain.model.request

/**
 * paymentId is the chosen payment tool's paymentId from the card list.
 */
data class PaymentTokenWithOrderIdRequestBody(
    val sessionId: String,
    val paymentId: Int,
    val orderId: String,
    val isBnplEnabled: Boolean
)
