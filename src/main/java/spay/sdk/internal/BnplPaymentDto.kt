/*
 * Gson fills the nullable fields from JSON, and getValue turns them into a BnplPayment with all
 * fields required.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.bnpl.BnplPayment

data class BnplPaymentDto(
    @SerializedName("date") private var date: String?,
    @SerializedName("amount") private var amount: Long?,
    @SerializedName("currencyCode") private var currencyCode: String?,
) : ValueProvider<BnplPayment> {
    /**
     * Fields are checked in argument order, and the first null one throws MissingFieldException
     * with its JSON key, so a partial object never yields a BnplPayment.
     */
    override fun getValue(): BnplPayment =
        BnplPayment(
            date = date ?: throw MissingFieldException("date"),
            amount = amount ?: throw MissingFieldException("amount"),
            currencyCode = currencyCode ?: throw MissingFieldException("currencyCode"),
        )
}
