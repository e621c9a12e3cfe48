/*
 * Holds the state of one payment flow in memory. This covers server responses, merchant data, the
 * event sink, card selections, a token, the authorized flag and link titles, each written by a
 * setter and read back by a getter. Order screen data and link titles are StateFlows, so
 * collectors follow their changes; every other field is read on demand. Apart from setters that
 * accept null, setResponseType is the only place that clears fields. hasSession,
 * isPaymentInProgress and getScenario are derived from these same fields, so each reset changes
 * what they report.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.internal.PaymentStore.ResponseType
import spay.sdk.domain.model.BnplPaymentData
import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.SessionIdResponseBody

/**
 * Класс для хранения и вытаскивания данных процесса оплаты
 */

internal class PaymentFlowDataStore : PaymentStore {

    /**
     * Read by getOrderId and hasSession. It is cleared by ORDER_SCREEN, FULL_ORDER and
     * ADDITIONAL_PAYMENTS.
     */
    private var sessionIdResponse: ContentResponse<SessionIdResponseBody>? = null
    /**
     * Backs both getListOfCardsResponse and getPaymentTools.
     */
    private var cardsResponse: ContentResponse<ListOfCardsResponseBody>? = null
    private var bnplResponse: ContentResponse<PaymentPlanBnplResponseBody>? = null
    /**
     * Supplies getAuthorization. It survives FULL_ORDER, so authorization is still returned after
     * that reset.
     */
    private var merchantData: MerchantDataWithOrderId? = null
    /**
     * Whether this is set is the only thing getScenario checks: non-null means ManualPayScenario.
     */
    private var manualPayDetails: EventSink? = null
    private var settings: OrderScreenInteractorRequestParams? = null
    private var additionalParams: OrderScreenInteractorRequestParams? = null
    /**
     * Written by setToken and returned by getToken.
     */
    private var merchantOrderId: String? = null
    private var authorized = false
    /**
     * A StateFlow emits only when the new value differs from the current one by equals. Setting an
     * equal response again does not notify collectors.
     */
    private val _orderData: MutableStateFlow<OrderScreenDataResponse?> = MutableStateFlow(null)
    private val orderData: StateFlow<OrderScreenDataResponse?> = _orderData.asStateFlow()
    /**
     * Null until the first setSelectedCardIndex call, and again after an ADDITIONAL_PAYMENTS reset.
     */
    private var selectedCardIndex: Int? = null
    /**
     * Holds the very map passed to setLinkTitles. Changing that map in place does not emit; only
     * assigning a new, unequal value does.
     */
    private val linkTitles: MutableStateFlow<MutableMap<String, String>?> = MutableStateFlow(null)

    override fun setSessionIdResponse(
        response: ContentResponse<SessionIdResponseBody>
    ) {
        sessionIdResponse = response
    }

    override fun setListOfCardsResponse(
        response: ContentResponse<ListOfCardsResponseBody>
    ) {
        cardsResponse = response
    }

    override fun setBnplPlanResponse(
        paymentPlanBnplResponseBodyContentResponse: ContentResponse<PaymentPlanBnplResponseBody>
    ) {
        bnplResponse = paymentPlanBnplResponseBodyContentResponse
    }

    override fun setMerchantData(
        merchantData: MerchantDataWithOrderId?
    ) {
        this.merchantData = merchantData
    }

    override fun setEventSink(
        eventSink: EventSink?
    ) {
        manualPayDetails = eventSink
    }

    override fun setAuthorized(
        authorized: Boolean
    ) {
        this.authorized = authorized
    }

    override fun setSelectedCard(
        selectedCard: OrderScreenInteractorRequestParams?
    ) {
        settings = selectedCard
    }

    override fun setCardSelection(
        cardSelection: OrderScreenInteractorRequestParams?
    ) {
        additionalParams = cardSelection
    }

    override fun setToken(
        token: String?
    ) {
        merchantOrderId = token
    }

    override fun setOrderScreenData(
        response: OrderScreenDataResponse?
    ) {
        _orderData.value = response
    }

    override fun setSelectedCardIndex(
        index: Int
    ) {
        selectedCardIndex = index
    }

    override fun setLinkTitles(
        linksWithTitles: MutableMap<String, String>
    ) {
        linkTitles.value = linksWithTitles
    }

    override fun getSessionIdResponse(): ContentResponse<SessionIdResponseBody>? {
        return sessionIdResponse
    }

    override fun getListOfCardsResponse(): ContentResponse<ListOfCardsResponseBody>? {
        return cardsResponse
    }

    /**
     * Null when no cards response is stored or when its content is null.
     */
    override fun getPaymentTools(): List<PaymentToolInfo>? {
        return cardsResponse?.content?.paymentToolInfo
    }

    override fun getBnplPlanResponse(): ContentResponse<PaymentPlanBnplResponseBody>? {
        return bnplResponse
    }

    override fun getMerchantData(): MerchantDataWithOrderId? {
        return merchantData
    }

    override fun getEventSink(): EventSink? {
        return manualPayDetails
    }

    /**
     * This mirrors the flag from setAuthorized. It reads false until that call and after either full
     * reset.
     */
    override fun isAuthorized(): Boolean {
        return authorized
    }

    override fun getSelectedCard(): OrderScreenInteractorRequestParams? {
        return settings
    }

    override fun getCardSelection(): OrderScreenInteractorRequestParams? {
        return additionalParams
    }

    override fun getSessionId(): String? {
        return merchantOrderId
    }

    override fun getToken(): String? {
        return merchantOrderId
    }

    override fun getSelectedCardIndex(): Int? {
        return selectedCardIndex
    }

    /**
     * The read-only view shares state with linkTitles, so later setLinkTitles calls reach
     * collectors that are already subscribed.
     */
    override fun getLinkTitles(): StateFlow<MutableMap<String, String>?> {
        return linkTitles.asStateFlow()
    }
    /**
     * "-1" stands for no session, whether the response or its sessionId is missing. hasSession
     * compares against this exact string.
     */
    override fun getOrderId(): String? {
        // Возвращаем идентификатор сессии из ответа сессии, если он существует, иначе "-1"
        val response = sessionIdResponse ?: return "-1"
        return response.content?.sessionId ?: "-1"
    }
    override fun getAuthorization(): String {
        // Возвращаем токен из ответа данных карты, если он существует, иначе пустую строку
        return merchantData?.authorization ?: ""
    }

    override fun getOrderScreenData(): StateFlow<OrderScreenDataResponse?> {
        return orderData
    }

    override fun setResponseType(
        responseType: ResponseType
    ) {
        // Each scenario clears only its own response. FULL_ORDER also drops order data, token and
        // the authorized flag, but keeps merchant data, event sink and selections. ADDITIONAL_PAYMENTS
        // clears all of these and the selected card index. Link titles are never cleared. Other values
        // do nothing.
        when (responseType) {
            ResponseType.ORDER_SCREEN -> {
                sessionIdResponse = null
            }

            ResponseType.ORDER_PAYMENT_TOOLS -> {
                cardsResponse = null
            }

            ResponseType.ORDER_BNPL -> {
                bnplResponse = null
            }

            // Example: with an event sink and merchant data set, FULL_ORDER leaves getScenario at
            // ManualPayScenario and getAuthorization unchanged. hasSession and isPaymentInProgress
            // both turn false.
            ResponseType.FULL_ORDER -> {
                sessionIdResponse = null
                cardsResponse = null
                bnplResponse = null
                _orderData.value = null
                merchantOrderId = null
                authorized = false
            }

            // After this, getScenario returns AutoPayScenario, because the event sink is null.
            ResponseType.ADDITIONAL_PAYMENTS -> {
                sessionIdResponse = null
                cardsResponse = null
                bnplResponse = null
                merchantData = null
                manualPayDetails = null
                settings = null
                additionalParams = null
                _orderData.value = null
                merchantOrderId = null
                authorized = false
                selectedCardIndex = null
            }

            else -> Unit
        }

    }

    /**
     * True from a non-null setOrderScreenData until setOrderScreenData(null) or a FULL_ORDER or
     * ADDITIONAL_PAYMENTS reset.
     */
    override fun isPaymentInProgress(): Boolean {
        // Проверяем, что данные заказа не равны null
        return orderData.value != null
    }

    override fun hasSession(): Boolean {
        return getOrderId() != "-1"
    }

    /**
     * Only the event sink's presence counts here; card selections and responses play no part.
     */
    override fun getScenario(): Scenarios {
        return if (manualPayDetails != null) Scenarios.ManualPayScenario else Scenarios.AutoPayScenario
    }

    /**
     * Returns the shared BnplPaymentData.bnplPaymentData value rather than anything kept in this
     * store.
     */
    override fun getBnplPaymentData(): BnplPaymentData {
        return BnplPaymentData.bnplPaymentData
    }
}
