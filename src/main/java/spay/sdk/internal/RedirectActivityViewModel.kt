/*
 * Runs one payment as a chain of steps that meet in handleState. startPayment runs the device
 * check, which leads to the session request, and the bank deeplink then goes to the activity.
 * onBankAuthResult asks for the session status, which leads to the order screen data. pay requests
 * a token, which then goes to the callback or pays the order. Use cases report only by posting to
 * the shared event channel, which init collects, and orderId, sessionId and pendingToken carry
 * values between steps. So the token and payment requests rely on the session steps having run
 * first.
 */
package spay.sdk.internal

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.PaymentModel
import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.SPayApiError

/**
 * RedirectActivity's view model: starts each use case of the payment and turns every event they
 * post on the event channel into the ScreenState the activity shows.
 */
internal class RedirectActivityViewModel(
    val paymentStore: PaymentStore,
    private val sessionIdWithOrderIdUseCase: GetSessionIdWithOrderIdUseCase,
    private val sessionIdWithPurchaseUseCase: GetSessionIdWithPurchaseUseCase,
    private val orderScreenInteractor: OrderScreenInteractor,
    private val paymentTokenWithOrderIdUseCase: GetPaymentTokenWithOrderIdUseCase,
    private val paymentTokenWithPurchaseUseCase: GetPaymentTokenWithPurchaseUseCase,
    val paymentOrderUseCase: GetPaymentOrderUseCase,
    private val sessionStatusUseCase: GetSessionStatusUseCase,
    private val continuePaymentActionUseCase: ContinuePaymentActionUseCase,
    val checkDeviceUseCase: CheckDeviceUseCase,
    val ipAddressUseCase: GetIpAddressUseCase,
    private val eventChannel: EventChannel,
) : ViewModel() {

    /** Whether the payment order goes with the BNPL merchant data (PaymentStore.getBnplPaymentData). */
    class SdkConfig(var useBnplData: Boolean = false)

    /**
     * Rewritten by every pay call, so it holds only the latest choice.
     */
    val sdkConfig = SdkConfig()

    // Each state reaches the activity once, also when it was posted while the activity was stopped.
    private val states = Channel<ScreenState>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each state to one collector only: with two collectors, each sees just
     * part of the states.
     */
    val screenState: Flow<ScreenState> = states.receiveAsFlow()

    /**
     * Set by startSession from the merchant data; if there was none it stays empty, and
     * payAutomatically and completePayment send it that way.
     */
    private var orderId = ""
    /**
     * Set from each SessionIdResult; the token requests send whatever value the last one brought.
     */
    private var sessionId = ""
    /**
     * Holds a token that succeeded while BNPL failed, until payInFull takes it; a later result of
     * that kind replaces it.
     */
    private var pendingToken: PaymentTokenResultState.Success? = null

    init {
        // The collection lasts as long as viewModelScope, so events handled while the activity is
        // stopped still reach states and wait there.
        viewModelScope.launch {
            eventChannel.events.collect { event ->
                if (!event.hasBeenHandled) {
                    // Marked before handling, so an event delivered again is skipped instead of
                    // running twice.
                    event.hasBeenHandled = true
                    handleState(event.content)
                }
            }
        }
    }

    /** Checks the device first; its result (Empty) starts the session. */
    fun startPayment() {
        viewModelScope.launch { DeviceCheckTask(this@RedirectActivityViewModel).run() }
    }

    /** The user is back from the bank (or the fake bank): the session's status says what comes next. */
    fun onBankAuthResult(authData: FakeBankAuthData?) {
        // A null authData counts as success; only auth data reporting that nothing was received
        // cancels the payment.
        if (authData != null && !authData.isAuthDataReceived) {
            trackAction(PaymentEvent.BANK_APP_AUTH_FAILED)
            show(ScreenState.Pay(PaymentOutcome.Cancelled))
            return
        }
        trackAction(PaymentEvent.BANK_APP_AUTH_SUCCESS)
        // The authorized flag is set before the status request is launched, so it is already on
        // when that request runs.
        paymentStore.setAuthorized(true)
        val merchantData = paymentStore.merchantData
        // merchantData is read before the launch, while the order id is read from the store inside
        // the coroutine.
        viewModelScope.launch {
            sessionStatusUseCase.process(GetSessionStatusRequest(merchantData?.authorization, paymentStore.orderId))
        }
    }

    fun pay(paymentToolInfo: PaymentToolInfo?, isBnplSelected: Boolean) {
        trackAction(if (isBnplSelected) PaymentEvent.PAY_WITH_BNPL_CONFIRMED_BY_USER else PaymentEvent.PAY_CONFIRMED_BY_USER)
        // BNPL data goes with the order only when BNPL was chosen and the BNPL api key is not
        // empty; BNPL chosen with an empty key gives false, so the payment order goes without the
        // BNPL merchant data.
        sdkConfig.useBnplData = isBnplSelected && paymentStore.bnplPaymentData.apiKey.isNotEmpty()
        viewModelScope.launch { runGetPaymentToken(paymentToolInfo, isBnplSelected) }
    }

    /** The user agrees to pay in full after BNPL failed: the token got without BNPL goes on. */
    fun payInFull() {
        // Does nothing without a pending token; clearing it before the launch means a second tap
        // cannot complete the same token again.
        pendingToken?.let {
            pendingToken = null
            viewModelScope.launch { completePayment(it) }
        }
    }

    fun trackAction(event: PaymentEvent) {
        // A new reporter for each event, always given null as the second argument.
        AnalyticsReporter().report(event, null)
    }

    suspend fun processAutoPay(orderId: String, sessionId: String) {
        // Built from the given session and order ids, not the fields; the same session id goes to
        // the BNPL plan request.
        val request = OrderScreenInteractorRequestParams(
            listOfCardsWithOrderIdRequestBody = ListOfCardsWithOrderIdRequestBody(sessionId, orderId),
            paymentPlanBnplRequestBody = PaymentBnplPlanRequestBody(sessionId),
            authorization = authorization(),
        )
        // Stored as selectedCard before the fetch, so the store holds it even if the fetch fails.
        paymentStore.selectedCard = request
        orderScreenInteractor.getOrderScreenData(request, Dispatchers.IO)
    }

    suspend fun processManualPay(orderId: String, sessionId: String) {
        // The purchase variant asks for the card list by session id alone and is kept as
        // cardSelection.
        val request = OrderScreenInteractorRequestParams(
            listOfCardsWithPurchaseRequestBody = ListOfCardsWithPurchaseRequestBody(sessionId),
            paymentPlanBnplRequestBody = PaymentBnplPlanRequestBody(sessionId),
            authorization = authorization(),
        )
        paymentStore.cardSelection = request
        orderScreenInteractor.getOrderScreenData(request, Dispatchers.IO)
    }

    suspend fun payAutomatically(paymentInfo: PaymentToolInfo?, isBnplEnabled: Boolean) {
        // Without a resolvable payment id the method returns before any token request, so nothing
        // is posted from here.
        val paymentId = paymentId(paymentInfo) ?: return
        // The session and order ids come from the fields set during the session steps, not from
        // the arguments.
        paymentTokenWithOrderIdUseCase.process(
            PaymentTokenWithOrderIdParams(
                authorization(),
                PaymentTokenWithOrderIdRequestBody(sessionId, paymentId, orderId, isBnplEnabled)
            )
        )
    }

    suspend fun payManually(paymentInfo: PaymentToolInfo?, isBnplEnabled: Boolean) {
        // Same fallback as payAutomatically; this request carries no order id.
        val paymentId = paymentId(paymentInfo) ?: return
        paymentTokenWithPurchaseUseCase.process(
            GetPaymentTokenWithPurchaseUseCaseRequestParams(
                authorization(),
                PaymentTokenWithPurchaseRequestBody(sessionId, paymentId, isBnplEnabled)
            )
        )
    }

    /** Turns one posted event into the next step of the payment. */
    suspend fun handleState(result: ApiResult?) {
        // A null result, or any subtype not listed, falls to the else branch and is ignored.
        when (result) {
            is ApiResult.Loading -> show(ScreenState.ShowLoading(result.loadingStatus))
            is ApiResult.Empty -> viewModelScope.launch { startSession() }
            is ApiResult.NotPassedDeviceParams -> {
                trackAction(PaymentEvent.SECURITY_CHECK_FAILED)
                // The description lists the keys of the device parameters that failed, joined with
                // commas.
                fail(PaymentEvent.SECURITY_CHECK_FAILED.name, result.notPassedDeviceParams.keys.joinToString())
            }
            is ApiResult.SessionIdResult -> {
                // Kept for the order-screen and token steps; the deeplink goes to the activity as
                // a Uri.
                sessionId = result.sessionIdResponseBody.sessionId
                show(ScreenState.ShowSessionId(Uri.parse(result.sessionIdResponseBody.deeplink)))
            }
            is ApiResult.SessionStatusResult -> when (result.sessionStatus) {
                is StateMarker.ActiveState -> viewModelScope.launch { GetOrderScreenDataFlow(this@RedirectActivityViewModel, orderId, sessionId)() }
                is StateMarker.IdleState -> viewModelScope.launch { continuePaymentActionUseCase.invoke(Dispatchers.IO) }
            }
            is ApiResult.OrderScreenDataResult -> show(
                ScreenState.ShowOrderScreenData(result.orderScreenData.listOfCardsResponseBody.paymentToolInfo.isNullOrEmpty())
            )
            is ApiResult.PayTokenResult -> when (val status = result.payTokenStatus) {
                is PaymentTokenResultState.Success -> if (status.isBnplFailed) {
                    // The token is valid although BNPL failed: it is kept for payInFull and the
                    // screen is dismissed instead of completing the payment.
                    trackAction(PaymentEvent.PAY_WITH_BNPL_FAILED)
                    pendingToken = status
                    show(ScreenState.Dismissed)
                } else {
                    // Launched apart, so handleState returns at once and the collector can take
                    // the next event.
                    viewModelScope.launch { completePayment(status) }
                }
                is PaymentTokenResultState.Error -> show(ScreenState.Pay(PaymentOutcome.Error(status.apiError)))
            }
            is ApiResult.PayResult -> show(ScreenState.Pay(result.payStatus))
            is ApiResult.SPayApiErrorResult -> show(ScreenState.Pay(PaymentOutcome.Error(result.sPayApiErrorResponse)))
            is ApiResult.TimeoutError -> fail("TIMEOUT", result.description)
            is ApiResult.Exception -> fail(PaymentEvent.UNKNOWN_ERROR.name, result.description)
            is ApiResult.NoInternetConnectionError -> {
                trackAction(PaymentEvent.NO_INTERNET_CONNECTION)
                show(ScreenState.NoInternetConnection(result.caller))
            }
            else -> Unit
        }
    }

    /**
     * Without merchant data nothing is requested and no event follows, so the payment stops at
     * this step.
     */
    private suspend fun startSession() {
        val merchantData = paymentStore.merchantData ?: return
        // Kept in the field for the later token and payment requests, which read it instead of the
        // store.
        orderId = merchantData.orderId
        sessionIdWithOrderIdUseCase.process(
            GetSessionIdWithOrderIdUseCaseRequestParams(
                merchantData.authorization,
                SessionIdWithOrderIdRequestBody(merchantData.merchantLogin, merchantData.orderId)
            )
        )
    }

    /** Auto pay hands the token to the merchant; manual pay has the SDK pay the order with it. */
    private suspend fun completePayment(token: PaymentTokenResultState.Success) {
        // Success is shown right after the callback runs, with no further request; every other
        // scenario pays the order with the token.
        if (paymentStore.scenario == Scenarios.AutoPayScenario) {
            PaymentTokenCallbackAction(token).invoke()
            show(ScreenState.Pay(PaymentOutcome.Success))
        } else {
            // merchantLogin is null when there is no merchant data, and authorization() then gives
            // an empty string.
            val merchantData = paymentStore.merchantData
            paymentOrderRequest(
                PaymentModel(authorization(), merchantData?.merchantLogin, orderId, token.paymentTokenResponseBody.paymentToken)
            )
        }
    }

    /**
     * The given tool wins; otherwise the stored priority card, else the first stored tool. With
     * tools id 1 (not priority) and id 2 (priority) the result is 2; with no priority card it is
     * 1; with an empty or missing list it is null.
     */
    private fun paymentId(paymentInfo: PaymentToolInfo?): Int? =
        (paymentInfo ?: paymentStore.paymentTools?.let { tools -> tools.firstOrNull { it.priorityCard } ?: tools.firstOrNull() })
            ?.paymentId

    /**
     * Gives an empty string instead of null, so the request bodies always get a string.
     */
    private fun authorization(): String = paymentStore.merchantData?.authorization.orEmpty()

    /**
     * Shows the error screen only; unlike the device-check and no-internet branches, nothing is
     * tracked here.
     */
    private fun fail(errorCode: String, description: String) {
        show(ScreenState.Pay(PaymentOutcome.Error(SPayApiError(errorCode, description))))
    }

    private fun show(state: ScreenState) {
        // On an unlimited channel trySend fails only once the channel is closed; its result is not
        // checked.
        states.trySend(state)
    }
}
