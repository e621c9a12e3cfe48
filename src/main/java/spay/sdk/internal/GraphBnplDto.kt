package spay.sdk.internal

import a5.c_2
import spay.sdk.domain.model.response.bnpl.GraphBnpl

internal data class GraphBnplDto(
    @c_2("header") private val header: String?,
    @c_2("content") private val content: String?,
    @c_2("count") private val count: String?,
    @c_2("text") private val text: String?,
    @c_2("payments") private val payments: List<BnplPaymentDto>?,
) :
    ResponseBody<GraphBnpl> {
    /**
     * Header and content are required. Count, text and payments may stay null.
     */
    override fun getValue(): GraphBnpl {
        return GraphBnpl(
            header = header ?: throw MissingFieldException("header"),
            content = content ?: throw MissingFieldException("content"),
            count = count,
            text = text,
            payments = payments?.map { it.getValue() },
        )
    }
}
