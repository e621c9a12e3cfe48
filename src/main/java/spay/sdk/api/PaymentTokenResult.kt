package spay.sdk.api

/**
 * What the merchant's payment-token callback (SPayButton.paymentTokenCallback) receives.
 */
sealed class PaymentTokenResult {
    data class Success(val paymentToken: String) : PaymentTokenResult()
}
