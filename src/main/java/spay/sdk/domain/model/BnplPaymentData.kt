package spay.sdk.domain.model

/** The merchant key and login that a BNPL payment order is sent with. */
data class BnplPaymentData(
    val apiKey: String,
    val merchantLogin: String?,
) {
    companion object {
        @JvmStatic
        var bnplPaymentData: BnplPaymentData = BnplPaymentData("", null)
    }
}
