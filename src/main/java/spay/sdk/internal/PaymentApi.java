/*
 * Retrofit declaration of the payment gateway's HTTP calls, written as Kotlin suspend functions:
 * each method ends with a Continuation and returns Object, the form a suspending call takes from
 * Java, and resumes with a Retrofit Response. Paths are relative, so they resolve against the base
 * URL the Retrofit instance was built with. Three endpoints, sessionId, listCards and
 * paymentToken, each have two methods that differ only in body type, purchase-based or
 * order-id-based. All calls except remoteConfigAndroid send an Authorization header.
 */
package spay.sdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import spay.sdk.RemoteConfigAndroid;
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody;
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody;
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody;
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody;

public interface PaymentApi {
    /**
     * The same path is posted by sessionIdWithOrderId, so only the request body tells the two
     * requests apart.
     */
    @POST("sessionId")
    Object sessionIdWithPurchase(@Header("Authorization") String authorization, @Body SessionIdWithPurchaseRequestBody sessionIdWithPurchaseRequestBody, Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

    @POST("listCards")
    Object listCardsWithPurchase(@Header("Authorization") String authorization, @Body ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

    @POST("paymentToken")
    Object paymentTokenWithPurchase(@Header("Authorization") String authorization, @Body PaymentTokenWithPurchaseRequestBody paymentTokenWithPurchaseRequestBody, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

    @POST("paymentOrder")
    Object paymentOrder(@Header("Authorization") String authorization, @Body PaymentOrderRequestBody paymentOrderRequestBody, Continuation<? super Response<PaymentOrderResponseBodyDto>> continuation);

    @POST("sessionId")
    Object sessionIdWithOrderId(@Header("Authorization") String authorization, @Body SessionIdWithOrderIdRequestBody sessionIdWithOrderIdRequestBody, Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

    @POST("listCards")
    Object listCardsWithOrderId(@Header("Authorization") String authorization, @Body ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

    @POST("paymentPlanBnpl")
    Object paymentPlanBnpl(@Header("Authorization") String authorization, @Body PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation<? super Response<PaymentPlanBnplResponseBodyDto>> continuation);

    @POST("paymentToken")
    Object paymentTokenWithOrderId(@Header("Authorization") String authorization, @Body PaymentTokenWithOrderIdRequestBody paymentTokenWithOrderIdRequestBody, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

    /**
     * The only GET that takes a parameter; the session id goes in the query string, e.g.
     * sessionStatus?sessionId=abc. The Response carries Unit, so callers judge the outcome by
     * status code and headers, not by a body.
     */
    @GET("sessionStatus")
    Object sessionStatus(@Header("Authorization") String authorization, @Query("sessionId") String sessionId, Continuation<? super Response<Unit>> continuation);

    /**
     * Takes no header and no parameters.
     */
    @GET("remoteConfigAndroid")
    Object remoteConfigAndroid(Continuation<? super Response<RemoteConfigAndroid>> continuation);
}
