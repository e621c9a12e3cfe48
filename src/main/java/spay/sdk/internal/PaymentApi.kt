package spay.sdk.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import spay.sdk.RemoteConfigAndroid
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody

/**
 * Retrofit interface with suspend methods. Paths are relative to the client's base URL
 */
internal interface PaymentApi {
    /**
     * Shares the sessionId endpoint with sessionIdWithOrderId; only the body type differs.
     * Retrofit skips a null Authorization header
     */
    @POST("sessionId")
    suspend fun sessionIdWithPurchase(@Header("Authorization") token: String?, @Body bearer: SessionIdWithPurchaseRequestBody): Response<SessionIdResponseBodyDto>

    /**
     * Shares the listCards endpoint with listCardsWithOrderId
     */
    @POST("listCards")
    suspend fun listCardsWithPurchase(@Header("Authorization") token: String?, @Body bearer: ListOfCardsWithPurchaseRequestBody): Response<ListOfCardsResponseBodyDto>

    /**
     * Shares the paymentToken endpoint with paymentTokenWithOrderId
     */
    @POST("paymentToken")
    suspend fun paymentTokenWithPurchase(@Header("Authorization") token: String?, @Body bearer: PaymentTokenWithPurchaseRequestBody): Response<PaymentTokenResponseBodyDto>

    @POST("paymentOrder")
    suspend fun paymentOrder(@Header("Authorization") token: String?, @Body bearer: PaymentOrderRequestBody): Response<PaymentOrderResponseBodyDto>

    @POST("sessionId")
    suspend fun sessionIdWithOrderId(@Header("Authorization") token: String?, @Body bearer: SessionIdWithOrderIdRequestBody): Response<SessionIdResponseBodyDto>

    @POST("listCards")
    suspend fun listCardsWithOrderId(@Header("Authorization") token: String?, @Body bearer: ListOfCardsWithOrderIdRequestBody): Response<ListOfCardsResponseBodyDto>

    @POST("paymentPlanBnpl")
    suspend fun paymentPlanBnpl(@Header("Authorization") token: String?, @Body bearer: PaymentBnplPlanRequestBody): Response<PaymentPlanBnplResponseBodyDto>

    @POST("paymentToken")
    suspend fun paymentTokenWithOrderId(@Header("Authorization") token: String?, @Body bearer: PaymentTokenWithOrderIdRequestBody): Response<PaymentTokenResponseBodyDto>

    /**
     * The body is read as Unit, so only the response status carries the result
     */
    @GET("sessionStatus")
    suspend fun sessionStatus(@Header("Authorization") token: String?, @Query("sessionId") sessionId: String?): Response<Unit>

    /**
     * The only call here without an Authorization header
     */
    @GET("remoteConfigAndroid")
    suspend fun remoteConfigAndroid(): Response<RemoteConfigAndroid>
}
