package spay.sdk.domain.model

/** What the merchant pays an order with: its key, login, order id and payment token. */
data class PaymentModel(
    val authorization: String,
    val merchantLogin: String?,
    val orderId: String,
    val paymentToken: String?,
)
