package spay.sdk.internal

import a5.c_2
import spay.sdk.domain.model.response.SessionIdResponseBody

/**
 * Every field defaults to null, so a missing key leaves it unset.
 */
internal data class SessionIdResponseBodyDto(

    @c_2("deeplink")
    private var deeplink: String? = null,

    @c_2("state")
    private var state: String? = null,

    @c_2("sessionId")
    private var sessionId: String? = null,

    @c_2("clientId")
    private var clientId: String? = null,

    @c_2("nonce")
    private var nonce: String? = null,

    @c_2("isBnplEnabled")
    private var isBnplEnabled: Boolean? = null,
) : ValueProvider<SessionIdResponseBody> {

    /**
     * Throws if any of the five string fields is null. isBnplEnabled may stay null.
     */
    override fun getValue(): SessionIdResponseBody = SessionIdResponseBody(
        deeplink = deeplink ?: throw Exception("Неверный запрос/ответ"),
        state = state ?: throw Exception("Неверный запрос/ответ"),
        sessionId = sessionId ?: throw Exception("Неверный запрос/ответ"),
        clientId = clientId ?: throw Exception("Неверный запрос/ответ"),
        nonce = nonce ?: throw Exception("Неверный запрос/ответ"),
        isBnplEnabled = isBnplEnabled
    )

}
