/*
 * Holds a Gson-parsed BNPL payment schedule and turns it into the domain GraphBnpl model,
 * including its nested payments.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.bnpl.GraphBnpl

internal data class GraphBnplDto(
    @SerializedName("header") private val header: String?,
    @SerializedName("content") private val content: String?,
    @SerializedName("count") private val count: String?,
    @SerializedName("text") private val text: String?,
    @SerializedName("payments") private val payments: List<BnplPaymentDto>?,
) :
    ValueProvider<GraphBnpl> {
    /**
     * Header and content are required and throw MissingFieldException when absent, while count and
     * text pass through. Each payment DTO is converted by its own getValue, so one bad payment
     * fails the whole graph. A null list stays null.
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
