/*
 * Serves payment requests by calling PaymentApi and wrapping each reply with toContentResponse,
 * using PaymentStore as a cache for card lists, session ids and BNPL plans. Each cached method
 * reads its store slot first. When the slot is null, it calls the network, writes the result back
 * only if isContentSuccess() holds, and returns the result either way. A failure is therefore
 * retried on the next call, while a success is reused for as long as the slot stays filled.
 * Payment token and order calls always go to the network, and the session status call can also
 * change the store's response type.
 */
package spay.sdk.internal

import logging.SdkLogger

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
 * Keeps no state of its own: every cached value lives in the injected store, so instances built on
 * the same store share one cache.
 */
internal class SPayRepositoryImpl(
    private val sPayApi: PaymentApi,
    private val sPayDataContract: PaymentStore,
) : PaymentRepository {

    override suspend fun getListOfCardsWithPurchase(
        token: String,
        body: ListOfCardsWithPurchaseRequestBody,
    ): ContentResponse<ListOfCardsResponseBody> {
        // A non-null slot is returned as is, without looking at token or body, so a later call for
        // a different purchase still gets the first successful card list.
        return when (val errorDto = sPayDataContract.listOfCardsResponse) {
            null -> {
                SdkLogger.log("Кэшированные данные отсутствуют. Обращение в сеть.")
                var error: ContentResponse<ListOfCardsResponseBody> = sPayApi.listCardsWithPurchase(
                    token,
                    body
                ).toContentResponse()
                // Only successful content is cached; after an error the slot stays null, so the
                // following call goes to the network again.
                if (error.isContentSuccess()) {
                    sPayDataContract.listOfCardsResponse = error
                }
                error
            }
            else -> {
                SdkLogger.log("Используем кэшированные данные")
                errorDto
            }
        }
    }

    override suspend fun getSessionIdWithPurchase(
        token: String,
        body: SessionIdWithPurchaseRequestBody
    ): ContentResponse<SessionIdResponseBody> {
        // Reads and writes the same sessionIdResponse slot as getSessionIdWithOrderId, so a
        // session id obtained by either method answers both.
        return when (val errorDto = sPayDataContract.sessionIdResponse) {
            null -> {
                SdkLogger.log("Кэшированные данные отсутствуют. Обращение в сеть.")
                var error: ContentResponse<SessionIdResponseBody> = sPayApi.sessionIdWithPurchase(
                    token,
                    body
                ).toContentResponse()
                if (error.isContentSuccess()) {
                    sPayDataContract.sessionIdResponse = error
                }
                error
            }
            else -> {
                SdkLogger.log("Используем кэшированные данные")
                errorDto
            }
        }
    }

    override suspend fun getBnplPayPlan(
        token: String,
        body: PaymentBnplPlanRequestBody
    ): ContentResponse<PaymentPlanBnplResponseBody> {
        // The BNPL plan has its own slot, bnplPlanResponse, and is not shared with any other
        // method here.
        return when (val errorDto = sPayDataContract.bnplPlanResponse) {
            null -> {
                SdkLogger.log("Кэшированные данные отсутствуют. Обращение в сеть.")
                var error: ContentResponse<PaymentPlanBnplResponseBody> = sPayApi.paymentPlanBnpl(
                    token,
                    body
                ).toContentResponse()
                if (error.isContentSuccess()) {
                    sPayDataContract.bnplPlanResponse = error
                }
                error
            }
            else -> {
                SdkLogger.log("Используем кэшированные данные")
                errorDto
            }
        }
    }

    override suspend fun getListOfCardsWithOrderId(
        token: String,
        body: ListOfCardsWithOrderIdRequestBody
    ): ContentResponse<ListOfCardsResponseBody> {
        // Uses the same listOfCardsResponse slot as getListOfCardsWithPurchase, so a list cached
        // by purchase is returned here too, and the other way round.
        return when (val errorDto = sPayDataContract.listOfCardsResponse) {
            null -> {
                SdkLogger.log("Кэшированные данные отсутствуют. Обращение в сеть.")
                val response = sPayApi.listCardsWithOrderId(
                    token,
                    body
                )
                // The conversion is split into two steps here, but the result matches the other
                // cached methods: convert first, then cache on success.
                val error: ContentResponse<ListOfCardsResponseBody> = response.toContentResponse()
                if (error.isContentSuccess()) {
                    sPayDataContract.listOfCardsResponse = error
                }
                error
            }

            else -> {
                SdkLogger.log("Используем кэшированные данные")
                errorDto
            }
        }
    }

    /**
     * Payment tokens are never read from or written to the store; each call makes a fresh request
     * with the given token and body.
     */
    override suspend fun getPaymentTokenWithOrderId(
        token: String,
        body: PaymentTokenWithOrderIdRequestBody
    ): ContentResponse<PaymentTokenResponseBody> {
        return sPayApi.paymentTokenWithOrderId(
            token,
            body
        ).toContentResponse()
    }

    override suspend fun getPaymentTokenWithPurchase(
        token: String,
        body: PaymentTokenWithPurchaseRequestBody
    ): ContentResponse<PaymentTokenResponseBody> {
        return sPayApi.paymentTokenWithPurchase(
            token,
            body
        ).toContentResponse()
    }

    /**
     * Passes straight through to the network like the token methods, with no caching.
     */
    override suspend fun getPaymentOrder(
        token: String,
        body: PaymentOrderRequestBody
    ): ContentResponse<PaymentOrderResponseBody> {
        return sPayApi.paymentOrder(
            token,
            body
        ).toContentResponse()

    }

    override suspend fun getSessionIdWithOrderId(
        token: String,
        body: SessionIdWithOrderIdRequestBody
    ): ContentResponse<SessionIdResponseBody> {
        // Shares the cached session id with getSessionIdWithPurchase, so after a successful
        // purchase-based lookup this method returns that value without a request.
        return when (val errorDto = sPayDataContract.sessionIdResponse) {
            null -> {
                SdkLogger.log("Кэшированные данные отсутствуют. Обращение в сеть.")
                var error: ContentResponse<SessionIdResponseBody> = sPayApi.sessionIdWithOrderId(
                    token,
                    body
                ).toContentResponse()
                if (error.isContentSuccess()) {
                    sPayDataContract.sessionIdResponse = error
                }
                error
            }
            else -> {
                SdkLogger.log("Используем кэшированные данные")
                errorDto
            }
        }
    }

    override suspend fun getSessionStatus(token: String?, orderId: String?): ContentResponse<Unit> {
        // Missing arguments fall back to the stored token and order id
        val response = sPayApi.sessionStatus(
            token ?: sPayDataContract.authorization,
            orderId ?: sPayDataContract.orderId
        )
        // Any non-successful status switches the store to FULL_ORDER. A successful status
        // leaves the current response type unchanged.
        if (!response.isSuccessful) {
            sPayDataContract.setResponseType(PaymentStore.ResponseType.FULL_ORDER)
        }
        // Only the HTTP status code is carried into the result; the response body is not read,
        // which is why the content type is Unit.
        return ContentResponse(code = response.code())
    }
}
