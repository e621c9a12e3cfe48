/*
 * Runs one purchase payment token request and reports its progress and outcome as events on the
 * use case's event channel. It posts a loading state first, then calls the repository through the
 * use case's exception handler, whose retry reruns the whole flow through Processor.runSuspending
 * with the same use case, request and dispatcher. It then maps the response to a success, a
 * payment error or a retry without BNPL.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.R
import spay.sdk.domain.model.response.success

internal class PaymentTokenWithPurchaseInvoke(
    private val useCase: GetPaymentTokenWithPurchaseUseCase,
    private val request: GetPaymentTokenWithPurchaseUseCaseRequestParams,
    private val scope: CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        useCase.eventChannel.postEvent(
            apiResult = ApiResult.Loading(
                loadingStatus = LoadingState(
                    text = UiTextUtils.fromResource(R.string.spay_pay_loading_text),
                    tag = "PaymentLoading"
                )
            )
        )
        val handledData = useCase.exceptionHandler.handle(
            block = {
                useCase.sPayRepository.getPaymentTokenWithPurchase(
                    token = request.authorization,
                    body = request.paymentTokenWithPurchaseRequest
                )
            },
            retry = {
                Processor.runSuspending(
                    useCase,
                    request,
                    scope
                )
            })
        val response = handledData.response
        if (response == null) {
            // A missing response means the handler did not produce one; its error is posted, or
            // the default error if it has none.
            useCase.eventChannel.postEvent(handledData.error ?: ErrorMapper.defaultError())
            return
        }
        when {
            response.isContentSuccess() -> {
                useCase.eventChannel.postEvent(
                    ApiResult.PayTokenResult(
                        PaymentTokenResultState.Success(
                            response.content!!,
                            useCase.isBnplFailed
                        )
                    )
                )
            }

            // Reached when the response code counts as success but the content check failed.
            success(response.code) -> {
                //Ошибка в content
                useCase.eventChannel.postEvent(ErrorMapper.paymentError())
            }

            else -> {
                // When a BNPL retry is started, nothing is posted here; the retry has reported its
                // token by now, so the flag is cleared for later tokens.
                val isNeedRetry = useCase.retryWithoutBnpl(request, scope)
                if (isNeedRetry) {
                    useCase.isBnplFailed = false
                } else {
                    // Without a retry, the server's errorResponse is posted as a token error, with
                    // the generic payment error used when it is absent.
                    useCase.eventChannel.postEvent(
                        response.errorResponse?.let {
                            ApiResult.PayTokenResult(
                                PaymentTokenResultState.Error(it)
                            )
                        } ?: ErrorMapper.paymentError())
                }

            }
        }
    }
}
