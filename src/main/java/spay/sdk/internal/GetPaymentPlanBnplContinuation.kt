/*
 * Emits a loading state, then exactly one result for a BNPL payment plan request that goes to the
 * repository through the exception handler.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R

internal suspend fun FlowCollector<ApiResult>.emitPaymentPlanBnpl(
    useCase: GetPaymentPlanBnplUseCase,
    request: GetPaymentPlanBnplUseCaseRequestParams
) {
    emit(ApiResult.Loading(LoadingState(UiTextUtils.fromResource(R.string.spay_empty_string), "CommonLoading")))

    val result = useCase.exceptionHandler.handle({
        useCase.sPayRepository.getBnplPayPlan(request.authorization, request.paymentPlanBnplRequestBody)
    }, null)
    // The result is chosen in this order: successful content gives BnplResult, an error response
    // gives its error, and any other response is unexpected; with no response the handler's error
    // is emitted, and with neither, an empty-response error.
    emit(
        if (result.response != null) {
            if (result.response.isContentSuccess()) {
                // Assumes successful content is non-null.
                ApiResult.BnplResult(result.response.content!!)
            } else if (result.response.isError()) {
                ApiResult.SPayApiErrorResult(result.response.errorResponse!!)
            } else {
                ErrorMapper.unexpectedResponseError()
            }
        } else if (result.error != null) {
            result.error
        } else {
            ErrorMapper.emptyResponseError()
        }
    )
}
