/*
 * Serves every repository call from one JSON resource and two fields. Opening a session, in either
 * variant, stores a fresh random id and drops any token. Card, plan and token calls answer only
 * for that id, with a 404 error body for any other. A token is issued only for a payment id in the
 * card list and is remembered, and paying an order succeeds only with that token and then closes
 * the session.
 */
package spay.sdk.internal

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import spay.sdk.R
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.SPayApiError
import spay.sdk.domain.model.response.SessionIdResponseBody
import java.util.UUID

/**
 * The sandbox environment's repository: answers on the device, without the gateway, from the
 * sandbox user in res/raw/spay_sandbox.json. It opens one session at a time and pays an order only
 * with the token it issued for that session.
 */
internal class SandboxSPayRepository(private val context: Context) : PaymentRepository {

    private val gson = Gson()
    /**
     * Read and parsed once, on first use; a key missing from the file makes the matching get call
     * fail when its value is read.
     */
    private val data: JsonObject by lazy {
        context.resources.openRawResource(R.raw.spay_sandbox).reader().use { JsonParser.parseReader(it).asJsonObject }
    }
    /**
     * Shared by every call: null means no open session, or no token issued in it.
     */
    private var sessionId: String? = null
    private var paymentToken: String? = null

    private fun openSession(): ContentResponse<SessionIdResponseBody> {
        val id = UUID.randomUUID().toString()
        sessionId = id
        // A new session drops the old token, so a token from an earlier session no longer pays.
        paymentToken = null
        // state and nonce are fresh random values; the other fields come from the file.
        return ContentResponse(
            SessionIdResponseBody(
                deeplink = data.get("deeplink").asString,
                state = UUID.randomUUID().toString(),
                sessionId = id,
                clientId = data.get("clientId").asString,
                nonce = UUID.randomUUID().toString(),
                isBnplEnabled = data.get("isBnplEnabled").asBoolean,
            ),
            code = 200,
        )
    }

    /**
     * answer runs only for the open session's id; any other id, or any id while no session is
     * open, gets a 404 SESSION_NOT_FOUND error with no content.
     */
    private fun <B> forSession(id: String, answer: () -> B?): ContentResponse<B> =
        if (id == sessionId) ContentResponse(answer(), code = 200)
        else ContentResponse(errorResponse = SPayApiError("SESSION_NOT_FOUND", "Сессия не найдена"), code = 404)

    private fun cards(id: String): ContentResponse<ListOfCardsResponseBody> = forSession(id) {
        // deepCopy keeps the parsed file unchanged when the request's session id is added to the
        // copy.
        val body = data.getAsJsonObject("listCards").deepCopy().apply { addProperty("sessionId", id) }
        gson.fromJson(body, ListOfCardsResponseBodyDto::class.java).getValue()
    }

    private fun token(id: String, paymentId: Int): ContentResponse<PaymentTokenResponseBody> {
        // For the open session a payment id missing from the card list gets 400
        // FOREIGN_PAYMENT_TOOL; for another session the check is passed over and forSession
        // answers 404. Example: open session s with card ids 1 and 2: token(s, 3) gives 400,
        // token(s, 2) issues a token, token(t, 2) gives 404.
        val own = cards(id).content?.paymentToolInfo.orEmpty().any { it.paymentId == paymentId }
        if (id == sessionId && !own) {
            return ContentResponse(errorResponse = SPayApiError("FOREIGN_PAYMENT_TOOL", "Карта не принадлежит пользователю"), code = 400)
        }
        return forSession(id) {
            // Each new token replaces the last, so only the latest one pays the order.
            PaymentTokenResponseBody(UUID.randomUUID().toString().also { paymentToken = it }, null)
        }
    }

    override suspend fun getListOfCardsWithPurchase(token: String, body: ListOfCardsWithPurchaseRequestBody) = cards(body.sessionId)

    override suspend fun getSessionIdWithPurchase(token: String, body: SessionIdWithPurchaseRequestBody) = openSession()

    override suspend fun getBnplPayPlan(token: String, body: PaymentBnplPlanRequestBody): ContentResponse<PaymentPlanBnplResponseBody> =
        forSession(body.sessionId) {
            // The plan comes from the file as it is; only the session id is checked.
            gson.fromJson(data.get("paymentPlanBnpl"), PaymentPlanBnplResponseBodyDto::class.java).getValue()
        }

    override suspend fun getListOfCardsWithOrderId(token: String, body: ListOfCardsWithOrderIdRequestBody) = cards(body.sessionId)

    override suspend fun getPaymentTokenWithOrderId(token: String, body: PaymentTokenWithOrderIdRequestBody) =
        token(body.sessionId, body.paymentId)

    override suspend fun getPaymentTokenWithPurchase(token: String, body: PaymentTokenWithPurchaseRequestBody) =
        token(body.sessionId, body.paymentId)

    override suspend fun getPaymentOrder(token: String, body: PaymentOrderRequestBody): ContentResponse<PaymentOrderResponseBody> =
        if (body.paymentToken != null && body.paymentToken == paymentToken) {
            // Paying closes the session, so later card, plan and token calls get 404 until a new
            // session opens.
            sessionId = null
            ContentResponse(PaymentOrderResponseBody(), code = 200)
        } else {
            ContentResponse(errorResponse = SPayApiError("INVALID_TOKEN", "Неверный платёжный токен"), code = 400)
        }

    override suspend fun getSessionIdWithOrderId(token: String, body: SessionIdWithOrderIdRequestBody) = openSession()

    /**
     * No body: 200 only when a session is open and the given order id equals its id, otherwise
     * 404.
     */
    override suspend fun getSessionStatus(token: String?, orderId: String?): ContentResponse<Unit> =
        ContentResponse(code = if (sessionId != null && orderId == sessionId) 200 else 404)
}
