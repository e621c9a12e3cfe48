package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.SdkLogger
import spay.sdk.domain.model.response.OrderScreenDataResponse

// Combines the cards flow with the BNPL plan flow. A missing or failed BNPL plan
// still yields the order screen data, just without the plan.
internal suspend fun CoroutineScope.zipAndSubscribeWithBnpl(
    initialParams: OrderScreenInteractorRequestParams,
    initialFlow: Flow<ApiResult>,
    interactor: OrderScreenInteractor,
    ioDispatcher: CoroutineDispatcher
) {
    // Without a BNPL request body a one-value flow is used, because combine emits nothing until
    // both flows have produced a first value.
    val additionalFlow =
        initialParams.paymentPlanBnplRequestBody?.let { paymentPlan ->
            val paymentPlanParams = GetPaymentPlanBnplUseCaseRequestParams(
                authorization = initialParams.authorization,
                paymentPlanBnplRequestBody = paymentPlan
            )
            interactor.paymentPlanBnplUseCase.execute(paymentPlanParams)
        } ?: flow<ApiResult?> { NullBnplEmitter().emitNullBnpl(this) }
    // The lambda runs again on every new value from either flow, so a plan that arrives later
    // replaces earlier results.
    initialFlow.combine(additionalFlow) { listOfCards, paymentPlan ->
        when {
            // The plan is attached only when isBnplEnabled holds. Otherwise the order data is
            // built with a null plan and cards only.
            listOfCards is ApiResult.ListOfCardsResult && paymentPlan is ApiResult.BnplResult -> {
                val orderDataResponse = with(paymentPlan.bnplResponseBody) {
                    if (isBnplEnabled) {
                        OrderScreenDataResponse(
                            listOfCards.listOfCardsResponseBody,
                            paymentPlan.bnplResponseBody
                        )
                    } else {
                        SdkLogger.log("BNPL disabled for user")
                        OrderScreenDataResponse(
                            listOfCards.listOfCardsResponseBody,
                            null,
                        )
                    }
                }
                // The result goes to sPayDataContract here, and onEach below also sends it to
                // sPayStorage.
                interactor.sPayDataContract.setOrderScreenData(orderDataResponse)
                ApiResult.OrderScreenDataResult(orderDataResponse)
            }
            // Loading is checked before errors, so an offline error from one side is held back
            // while the other still loads. Loading cards pass through; any other cards value is
            // held back as Initial, which shows nothing.
            paymentPlan is ApiResult.Loading || listOfCards is ApiResult.Loading ->
                if (listOfCards is ApiResult.Loading) listOfCards else ApiResult.Initial
            // Either side being offline yields one error carrying a HandleResponsesCaller built
            // from the same params and dispatcher.
            paymentPlan is ApiResult.NoInternetConnectionError
                    || listOfCards is ApiResult.NoInternetConnectionError -> {
                ApiResult.NoInternetConnectionError(
                    HandleResponsesCaller(interactor, initialParams, ioDispatcher)::invoke
                )
            }
            // Cards arrived but the plan is some other value, such as the one emitted when there
            // is no request body. The cards are then shown without a plan.
            listOfCards is ApiResult.ListOfCardsResult -> {
                SdkLogger.log("Something wrong with BNPL response:  $paymentPlan")
                OrderScreenDataResponse(
                    listOfCards.listOfCardsResponseBody,
                    null
                ).let { response ->
                    interactor.sPayDataContract.setOrderScreenData(response)
                    ApiResult.OrderScreenDataResult(response)
                }
            }
            else -> listOfCards
        }
    }.flowOn(ioDispatcher)
        .onEach { orderScreenDataReadResult ->
            interactor.sPayStorage.postEvent(orderScreenDataReadResult)
        }
        .launchIn(this)
}
