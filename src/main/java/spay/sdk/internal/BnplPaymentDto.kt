package spay.sdk.internal

import a5.c_2
import spay.sdk.domain.model.response.bnpl.BnplPayment

data class BnplPaymentDto(
    @c_2("date") private var date: String?,
    @c_2("amount") private var amount: Long?,
    @c_2("currencyCode") private var currencyCode: String?,
) : ValueProvider<BnplPayment> {
    /**
     * Fields are checked in declaration order, so only the first missing one is reported by
     * MissingFieldException.
     */
    override fun getValue(): BnplPayment =
        BnplPayment(
            date = date ?: throw MissingFieldException("date"),
            amount = amount ?: throw MissingFieldException("amount"),
            currencyCode = currencyCode ?: throw MissingFieldException("currencyCode"),
        )
}
