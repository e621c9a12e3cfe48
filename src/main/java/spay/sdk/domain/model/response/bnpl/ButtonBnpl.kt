/*
 * The installment button's logos for its active and inactive states, and its texts.
 */
package spay.sdk.domain.model.response.bnpl

data class ButtonBnpl(
    val activeButtonLogo: String,
    val inactiveButtonLogo: String?,
    val header: String,
    val content: String,
)
