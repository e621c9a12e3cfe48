package spay.sdk.internal

import a5.c_2
import spay.sdk.domain.model.response.bnpl.ButtonBnpl

internal data class ButtonBnplDto(
    @c_2("activeButtonLogo") private val activeButtonLogo: String,
    @c_2("inactiveButtonLogo") private val inactiveButtonLogo: String?,
    @c_2("header") private val header: String?,
    @c_2("content") private val content: String?,
) :
    ResponseBody<ButtonBnpl> {
    /**
     * Header and content are required and throw MissingFieldException when absent, while
     * inactiveButtonLogo may stay null.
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
