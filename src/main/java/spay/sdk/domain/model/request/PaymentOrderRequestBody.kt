/*
 * Request body paying an order, with optional login, token and device data.
 */
package spay.sdk.domain.model.request

data class PaymentOrderRequestBody(
    val requestId: String,
    val login: String?,
    val orderId: String,
    val paymentToken: String?,
    val deviceInfo: Map<String, String?>
)
