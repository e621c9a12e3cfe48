package spay.sdk.internal

import a5.c_2
import spay.sdk.domain.model.response.PaymentTokenResponseBody

internal data class PaymentTokenResponseBodyDto(
    @c_2("paymentToken") private val paymentToken: String?,
    @c_2("initiateBankInvoiceId") private val initiateBankInvoiceId: String?,
) :
    ResponseBody<PaymentTokenResponseBody> {
    /**
     * The payment token is required and throws MissingFieldException when absent, while
     * initiateBankInvoiceId may be null.
     */
    override fun getValue(): PaymentTokenResponseBody {
        return PaymentTokenResponseBody(
            paymentToken = paymentToken ?: throw MissingFieldException("paymentToken"),
            initiateBankInvoiceId = initiateBankInvoiceId,
        )
    }
}
