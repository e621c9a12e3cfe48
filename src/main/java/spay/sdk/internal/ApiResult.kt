/*
 * Defines a closed set of outcomes for API-facing work: initial and empty states, loading
 * progress, success types that wrap domain response bodies, and several error types. Because the
 * class is sealed, a `when` over it can be exhaustive, so adding a subtype makes every such
 * expression handle it.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody

internal sealed class ApiResult {

    /**
     * Initial and Empty are singletons with no data, so they are matched by identity rather than
     * by field values.
     */
    object Initial : ApiResult()

    data class Loading(val loadingStatus: LoadingState) : ApiResult()

    data class SessionIdResult(
        val sessionIdResponseBody: SessionIdResponseBody,
    ) : ApiResult()

    data class ListOfCardsResult(
        val listOfCardsResponseBody: ListOfCardsResponseBody,
    ) : ApiResult()

    data class PayTokenResult(
        val payTokenStatus: PaymentTokenResultState,
    ) : ApiResult()

    data class PayResult(
        val payStatus: PaymentOutcome,
    ) : ApiResult()

    /**
     * Fully qualified to keep the domain type apart from the nested result types.
     */
    data class SPayApiErrorResult(
        val sPayApiErrorResponse: spay.sdk.domain.model.response.SPayApiError,
    ) : ApiResult()

    data class TimeoutError(val description: String = "Время ожидания ответа от сервера истекло") :
        ApiResult()

    data class Exception(
        val description: String,
    ) : ApiResult()

    /**
     * Data-class equality compares the stored lambda by reference, so two errors holding different
     * lambda instances are never equal.
     */
    data class NoInternetConnectionError(val caller: (suspend () -> Unit)?) : ApiResult()

    data class SessionStatusResult(
        val sessionStatus: StateMarker,
    ) : ApiResult()

    object Empty : ApiResult()

    /**
     * Not a data class, so equality is by identity and there are no copy or component functions.
     */
    class NotPassedDeviceParams(
        val notPassedDeviceParams: Map<SecurityCheck, String>,
    ) : ApiResult()

    data class BnplResult(val bnplResponseBody: PaymentPlanBnplResponseBody) : ApiResult()

    data class OrderScreenDataResult(val orderScreenData: OrderScreenDataResponse) : ApiResult()

}
