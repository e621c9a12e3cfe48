/*
 * Declares the suspend calls the SDK makes to the payment gateway. The card list, session id and
 * token steps each come in two forms: one keyed by an existing order id and one carrying full
 * purchase data, differing only in the request body. The BNPL plan, order and session status calls
 * have one form each. Callers receive every result inside ContentResponse rather than as a bare
 * body.
 */
package spay.sdk.internal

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
import spay.sdk.domain.model.response.SessionIdResponseBody

/**
 * The payment gateway's calls, each answered as a ContentResponse; token is the merchant's
 * Authorization value.
 */
interface PaymentRepository {

    /**
     * Card list for a purchase described in the body; the order-id form is
     * getListOfCardsWithOrderId.
     */
    suspend fun getListOfCardsWithPurchase(token: String, body: ListOfCardsWithPurchaseRequestBody): ContentResponse<ListOfCardsResponseBody>

    /**
     * Session id for a purchase; getSessionIdWithOrderId is the counterpart for an existing order.
     */
    suspend fun getSessionIdWithPurchase(token: String, body: SessionIdWithPurchaseRequestBody): ContentResponse<SessionIdResponseBody>

    /**
     * The BNPL payment plan for the order described in the body.
     */
    suspend fun getBnplPayPlan(token: String, body: PaymentBnplPlanRequestBody): ContentResponse<PaymentPlanBnplResponseBody>

    suspend fun getListOfCardsWithOrderId(token: String, body: ListOfCardsWithOrderIdRequestBody): ContentResponse<ListOfCardsResponseBody>

    /**
     * Payment token for an existing order id; getPaymentTokenWithPurchase takes purchase data
     * instead.
     */
    suspend fun getPaymentTokenWithOrderId(token: String, body: PaymentTokenWithOrderIdRequestBody): ContentResponse<PaymentTokenResponseBody>

    suspend fun getPaymentTokenWithPurchase(token: String, body: PaymentTokenWithPurchaseRequestBody): ContentResponse<PaymentTokenResponseBody>

    /**
     * Sends the payment order itself, the step after a token.
     */
    suspend fun getPaymentOrder(token: String, body: PaymentOrderRequestBody): ContentResponse<PaymentOrderResponseBody>

    suspend fun getSessionIdWithOrderId(token: String, body: SessionIdWithOrderIdRequestBody): ContentResponse<SessionIdResponseBody>

    /** Missing arguments fall back to the stored token and order id. */
    suspend fun getSessionStatus(token: String?, orderId: String?): ContentResponse<Unit>
}
