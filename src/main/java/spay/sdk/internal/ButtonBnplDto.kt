/*
 * Holds a Gson-parsed BNPL button payload and turns it into the domain ButtonBnpl model, rejecting
 * payloads that lack the required text fields.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.bnpl.ButtonBnpl

internal data class ButtonBnplDto(
    @SerializedName("activeButtonLogo") private val activeButtonLogo: String,
    @SerializedName("inactiveButtonLogo") private val inactiveButtonLogo: String?,
    @SerializedName("header") private val header: String?,
    @SerializedName("content") private val content: String?,
) :
    ValueProvider<ButtonBnpl> {
    /**
     * Header and content must be present, or a MissingFieldException naming the absent field is
     * thrown; the inactive logo may stay null.
     */
    override fun getValue(): ButtonBnpl {
        return ButtonBnpl(
            activeButtonLogo = activeButtonLogo,
            inactiveButtonLogo = inactiveButtonLogo,
            header = header ?: throw MissingFieldException("header"),
            content = content ?: throw MissingFieldException("content"),
        )
    }
}
