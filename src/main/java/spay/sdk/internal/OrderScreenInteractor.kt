/*
 * Holds the no-cards sheet's view model and the interactor that loads order screen data. The
 * interactor needs exactly one of two card-list request bodies, and when neither or both are set
 * it logs and posts a default error to the event channel instead. Otherwise it picks the order-id
 * or purchase use case to get a card flow. It then passes that flow, the request, itself and the
 * dispatcher to zipAndSubscribeWithBnpl inside a coroutine scope.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import timber.log.Timber

/**
 * The no-cards sheet's view model.
 */
internal class NoCardsViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    clearSdkUtil: DataContractHolder,
) : BaseSdkClearViewModel(dynatraceUtil, sPayDataContract, clearSdkUtil) {

    /**
     * The mutable flow is not kept, so this state stays Wrapper(false).
     */
    val loadingState: StateFlow<Wrapper<Boolean>> = MutableStateFlow(Wrapper(false)).asStateFlow()

    /** The user leaves for the merchant's other payment methods: the callbacks run and the SDK is reset. */
    fun onToPaymentMethodsClick() = invokeCallbacks()
}

internal class OrderScreenInteractor(
    private val getListOfCardsWithOrderIdUseCase: GetListOfCardsWithOrderIdUseCase,
    private val getListOfCardsWithPurchaseUseCase: GetListOfCardsWithPurchaseUseCase,
    val paymentPlanBnplUseCase: GetPaymentPlanBnplUseCase,
    val sPayStorage: EventChannel,
    val sPayDataContract: PaymentStore,
)
{
    /**
     * Suspends until the coroutineScope below finishes, so any child coroutines started in that
     * scope complete before this returns.
     */
    internal suspend fun getOrderScreenData(request: OrderScreenInteractorRequestParams, listener: CoroutineDispatcher) {
        val cardWithOrderIdRequestData = request.listOfCardsWithOrderIdRequestBody
        val cardWithPurchaseRequestData = request.listOfCardsWithPurchaseRequestBody

        if (cardWithOrderIdRequestData == null && cardWithPurchaseRequestData == null) {
            Timber.e("${ListOfCardsWithOrderIdRequestBody::class.java} and ${ListOfCardsWithPurchaseRequestBody::class.java} is null")

            sPayStorage.postEvent(ErrorMapper.defaultError())
            return
        }

        // Setting both bodies is ambiguous, so it is rejected in the same way as setting neither.
        if (cardWithOrderIdRequestData != null && cardWithPurchaseRequestData != null) {
            Timber.e("${ListOfCardsWithOrderIdRequestBody::class.java} and ${ListOfCardsWithPurchaseRequestBody::class.java} both are not null")

            sPayStorage.postEvent(ErrorMapper.defaultError())
            return
        }

        // Falls back to the purchase request when no order-id flow is produced
        val cardsFlow = cardWithOrderIdRequestData?.let {
            // The !! below holds because the two checks above leave exactly one body set: if the
            // order-id body is null, the purchase body is not.
            getListOfCardsWithOrderIdUseCase.execute(
                GetListOfCardsWithOrderIdUseCaseRequestParams(
                    authorization = request.authorization,
                    listOfCardsWithOrderIdRequestBody = it,
                )
            )
        } ?: getListOfCardsWithPurchaseUseCase(
            GetListOfCardsWithPurchaseUseCaseRequestParams(
                authorization = request.authorization,
                requestBody = request.listOfCardsWithPurchaseRequestBody!!,
            )
        )

        coroutineScope {
            zipAndSubscribeWithBnpl(request, cardsFlow, this@OrderScreenInteractor, listener)
        }
    }
}
