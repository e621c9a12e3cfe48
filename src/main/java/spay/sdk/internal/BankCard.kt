/*
 * Bundles one card's display values; the logo may be null and the number is a UiMessage.
 */
package spay.sdk.internal

internal data class BankCard(
    val backgroundColor: Int,
    val statusImage: Int,
    val name: String,
    val cardLogo: String?,
    val cardNumber: UiMessage
)
