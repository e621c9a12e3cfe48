/*
 * Turns the parsed order amount into its domain model and maps the currency code to a display
 * symbol.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.OrderAmount

internal data class OrderAmountDto(
    @SerializedName("amount") private val amount: Int?,
    @SerializedName("currency") private val currency: String?,
) : ValueProvider<OrderAmount> {
    /**
     * For example, currency "643" gives the ruble sign, "840" gives an empty string, and a null
     * currency stays null. The amount passes through unchanged.
     */
    override fun getValue(): OrderAmount {
        return OrderAmount(
            amount = amount,
            // 643 is the numeric currency code of the Russian ruble
            currency = currency?.let { if (it == "643") "\u20bd" else "" },
        )
    }
}
