/*
 * Gson-mapped response whose getValue converts it into the domain SessionIdResponseBody, requiring
 * every field except isBnplEnabled.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.SessionIdResponseBody

internal data class SessionIdResponseBodyDto(

    @SerializedName("deeplink")
    private var deeplink: String? = null,

    @SerializedName("state")
    private var state: String? = null,

    @SerializedName("sessionId")
    private var sessionId: String? = null,

    @SerializedName("clientId")
    private var clientId: String? = null,

    @SerializedName("nonce")
    private var nonce: String? = null,

    @SerializedName("isBnplEnabled")
    private var isBnplEnabled: Boolean? = null,
) : ValueProvider<SessionIdResponseBody> {

    /**
     * Fields are checked in declaration order, and each missing required field throws a plain
     * Exception with the same message. For example, a response lacking both state and nonce fails
     * on state. isBnplEnabled may stay null.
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
