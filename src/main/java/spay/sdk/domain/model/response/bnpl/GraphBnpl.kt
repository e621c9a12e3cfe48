/*
 * The installment schedule block: header, content, count, text and payments.
 */
package spay.sdk.domain.model.response.bnpl

data class GraphBnpl(
    val header: String,
    val content: String,
    val count: String?,
    val text: String?,
    val payments: List<BnplPayment>?,
)
