/*
 * Runs each payment use case against a GatewayServer on a free port. setUp builds an AppComponent
 * and a PaymentSubComponentImpl for it. It keeps the repository, EventChannel, PaymentStore and
 * PaymentFlags that the use cases share. Every use case posts its result to the channel, and last
 * reads the newest event back. session and orderScreen set the store's response type before their
 * calls. Each test ends by stopping the gateway, so the same call then yields
 * NoInternetConnectionError.
 */
package spay.sdk.internal

import gateway.GatewayServer
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody
import spay.sdk.api.PaymentTokenResult
import spay.sdk.view.SPayButton

/** Each payment use case, started as RedirectActivityViewModel starts it, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class UseCasesTest {

    private val key = "demo-merchant-key"
    private val order = "ORDER-1001"
    private lateinit var gateway: GatewayServer
    private lateinit var repo: PaymentRepository
    private lateinit var channel: EventChannel
    private lateinit var store: PaymentStore
    private lateinit var flags: PaymentFlags
    /**
     * Read when the test class is instantiated, before setUp changes them, and restored in
     * tearDown, since SdkDefaults outlives the test.
     */
    private val environment = SdkDefaults.environment
    private val mockBaseUrl = SdkDefaults.mockBaseUrl

    @Before
    fun setUp() {
        // Port 0 takes a free port; the bound port goes into the base URL below.
        gateway = GatewayServer.start(0)
        SdkDefaults.environment = Const.SdkEnviroment.DEV_MOCK
        SdkDefaults.mockBaseUrl = "http://127.0.0.1:${gateway.port()}/sdk-gateway/v1/"
        val component = createAppComponent(RuntimeEnvironment.getApplication())
        // One sub-component supplies the repository, the channel and the store, so the use cases
        // below share one state.
        val payment = PaymentSubComponentImpl(component)
        repo = payment.sPayRepositoryProvider.get()
        channel = payment.eventChannelProvider.get()
        store = payment.paymentStore
        flags = component.paymentFlagsProvider.get()
    }

    @After
    fun tearDown() {
        // Each test stops the gateway itself, so a second stop is allowed to fail.
        runCatching { gateway.stop() }
        // Cleared so the callback set in the token test doesn't outlive it.
        SPayButton.paymentTokenCallback = null
        SdkDefaults.environment = environment
        SdkDefaults.mockBaseUrl = mockBaseUrl
    }

    /**
     * Content of the newest event posted to the channel; each assertion reads it right after the
     * call that posted it.
     */
    private fun last(): ApiResult = channel.events.value.content

    /**
     * Null when the newest result isn't an API error.
     */
    private fun apiError(): String? = (last() as? ApiResult.SPayApiErrorResult)?.sPayApiErrorResponse?.errorCode

    /**
     * The defaults make a valid request; a test overrides the order or the key to provoke an
     * error.
     */
    private suspend fun session(orderId: String = order, merchantKey: String = key) {
        store.setResponseType(PaymentStore.ResponseType.ADDITIONAL_PAYMENTS)
        GetSessionIdWithOrderIdUseCase(repo, channel, flags, ExceptionHandler()).process(
            GetSessionIdWithOrderIdUseCaseRequestParams(merchantKey, SessionIdWithOrderIdRequestBody("demo_shop", orderId))
        )
    }

    /**
     * Throws ClassCastException if the last result wasn't a session.
     */
    private fun sessionId() = (last() as ApiResult.SessionIdResult).sessionIdResponseBody.sessionId

    private suspend fun orderScreen(interactor: OrderScreenInteractor, request: OrderScreenInteractorRequestParams) {
        store.setResponseType(PaymentStore.ResponseType.ORDER_PAYMENT_TOOLS)
        // Both response types are set before the cards and the plan are requested together.
        store.setResponseType(PaymentStore.ResponseType.ORDER_BNPL)
        interactor.getOrderScreenData(request, Dispatchers.IO)
    }

    @Test
    fun sessionIdForOrderIdAndPurchase() = runBlocking {
        session()
        val body = (last() as ApiResult.SessionIdResult).sessionIdResponseBody
        assertTrue(body.deeplink.startsWith("testbank://oauth/authorize"))
        // Set from the session response; the 1000 purchase below turns it off.
        assertTrue(flags.isBnplEnabled)

        store.setResponseType(PaymentStore.ResponseType.ADDITIONAL_PAYMENTS)
        GetSessionIdWithPurchaseUseCase(repo, channel, flags, ExceptionHandler()).process(
            GetSessionIdWithPurchaseUseCaseRequestParams(key, SessionIdWithPurchaseRequestBody("demo_shop", "P-7", 1000, "643"))
        )
        assertNotNull((last() as ApiResult.SessionIdResult).sessionIdResponseBody.sessionId)
        assertFalse(flags.isBnplEnabled) // below the BNPL minimum

        // A wrong key and an unknown order are reported as API errors with the gateway's codes.
        session(merchantKey = "no-such-key")
        assertEquals("UNAUTHORIZED", apiError())
        session(orderId = "ORDER-404")
        assertEquals("ORDER_NOT_FOUND", apiError())

        // With the gateway down the call can't connect; the error keeps a caller.
        gateway.stop()
        session()
        assertNotNull((last() as ApiResult.NoInternetConnectionError).caller)
    }

    @Test
    fun cardsAndOrderScreenDataZippedWithBnplPlan() = runBlocking {
        session()
        val sid = sessionId()
        // The interactor combines the cards and BNPL plan requests and writes the merged data to
        // the store.
        val interactor = OrderScreenInteractor(
            GetListOfCardsWithOrderIdUseCase(repo, ExceptionHandler()), GetListOfCardsWithPurchaseUseCase(repo, ExceptionHandler()),
            GetPaymentPlanBnplUseCase(repo, ExceptionHandler()), channel, store
        )
        val byOrderId = OrderScreenInteractorRequestParams(
            listOfCardsWithOrderIdRequestBody = ListOfCardsWithOrderIdRequestBody(sid, order),
            paymentPlanBnplRequestBody = PaymentBnplPlanRequestBody(sid), authorization = key
        )
        orderScreen(interactor, byOrderId)
        val data = (last() as ApiResult.OrderScreenDataResult).orderScreenData
        assertEquals(listOf(501, 502), data.listOfCardsResponseBody.paymentToolInfo!!.map { it.paymentId })
        // The plan's payments add up to 250000, the order amount.
        assertEquals(250000L, data.paymentPlanBnplResponseBody!!.graphBnpl!!.payments!!.sumOf { it.amount })
        // The store holds the same data that was posted.
        assertEquals(data, store.orderScreenData.value)

        // For a purchase without a plan request the cards come alone.
        orderScreen(interactor, OrderScreenInteractorRequestParams(
            listOfCardsWithPurchaseRequestBody = ListOfCardsWithPurchaseRequestBody(sid), authorization = key))
        assertNull((last() as ApiResult.OrderScreenDataResult).orderScreenData.paymentPlanBnplResponseBody)

        // An unknown session id fails the cards request, and the gateway's error is posted.
        orderScreen(interactor, byOrderId.copy(listOfCardsWithOrderIdRequestBody = ListOfCardsWithOrderIdRequestBody("nope", order)))
        assertEquals("SESSION_NOT_FOUND", apiError())

        // Delegates every call to repo except the cards call, which throws a timeout.
        val timingOut = object : PaymentRepository by repo {
            override suspend fun getListOfCardsWithOrderId(token: String, body: ListOfCardsWithOrderIdRequestBody) =
                throw SocketTimeoutException()
        }
        // execute returns a flow; posting each item it emits shows that the use case maps the
        // timeout to TimeoutError.
        GetListOfCardsWithOrderIdUseCase(timingOut, ExceptionHandler()).execute(GetListOfCardsWithOrderIdUseCaseRequestParams(key, ListOfCardsWithOrderIdRequestBody(sid, order)))
            .collect { channel.postEvent(it) }
        assertTrue(last() is ApiResult.TimeoutError)

        gateway.stop()
        orderScreen(interactor, byOrderId)
        assertNotNull((last() as ApiResult.NoInternetConnectionError).caller)
    }

    @Test
    fun paymentTokenRetriesOnceWithoutBnplThenOrderIsPaid() = runBlocking {
        session()
        val sid = sessionId()
        val tokens = GetPaymentTokenWithOrderIdUseCase(repo, channel, ExceptionHandler())
        // No plan was issued, so the BNPL token fails and is asked for once more without BNPL.
        tokens.process(PaymentTokenWithOrderIdParams(key, PaymentTokenWithOrderIdRequestBody(sid, 501, order, true)))
        // Still a Success, carrying the token from the retry without BNPL.
        val success = (last() as ApiResult.PayTokenResult).payTokenStatus as PaymentTokenResultState.Success
        assertTrue(success.isBnplFailed)
        var handed: PaymentTokenResult? = null
        SPayButton.paymentTokenCallback = { handed = it }
        // The callback action hands the token to SPayButton.paymentTokenCallback, wrapped in
        // PaymentTokenResult.Success.
        PaymentTokenCallbackAction(success).invoke()
        assertEquals(PaymentTokenResult.Success(success.paymentTokenResponseBody.paymentToken), handed)
        // A later plain token of the same payment is not marked.
        tokens.process(PaymentTokenWithOrderIdParams(key, PaymentTokenWithOrderIdRequestBody(sid, 502, order, false)))
        assertFalse(((last() as ApiResult.PayTokenResult).payTokenStatus as PaymentTokenResultState.Success).isBnplFailed)

        // 601 isn't one of the session's cards, so this returns an Error state with the gateway's
        // code rather than a Success.
        tokens.process(PaymentTokenWithOrderIdParams(key, PaymentTokenWithOrderIdRequestBody(sid, 601, order, false)))
        val error = (last() as ApiResult.PayTokenResult).payTokenStatus as PaymentTokenResultState.Error
        assertEquals("FOREIGN_PAYMENT_TOOL", error.apiError.errorCode)

        val purchase = GetPaymentTokenWithPurchaseUseCase(repo, channel, ExceptionHandler())
        purchase.process(GetPaymentTokenWithPurchaseUseCaseRequestParams(key, PaymentTokenWithPurchaseRequestBody(sid, 502, false)))
        val purchaseToken = (last() as ApiResult.PayTokenResult).payTokenStatus as PaymentTokenResultState.Success
        assertFalse(purchaseToken.isBnplFailed)

        // The token also serves as the request id, so each order request has its own.
        fun orderRequest(token: String) =
            OrderRequest(key, PaymentOrderRequestBody(token, "demo_shop", sid, token, mapOf("ip" to "10.0.0.1")))
        GetPaymentOrderUseCase(repo, channel, ExceptionHandler()).process(orderRequest("tok_wrong"))
        assertEquals("INVALID_TOKEN", ((last() as ApiResult.PayResult).payStatus as PaymentOutcome.Error).apiError?.errorCode)
        // A timeout is retried three times, then the payment is reported cancelled.
        var attempts = 0
        val timingOut = object : PaymentRepository by repo {
            // Every attempt throws, and attempts counts them.
            override suspend fun getPaymentOrder(token: String, body: PaymentOrderRequestBody) =
                throw SocketTimeoutException().also { attempts++ }
        }
        GetPaymentOrderUseCase(timingOut, channel, ExceptionHandler()).process(orderRequest("tok_y"))
        // 4 attempts: the first call and three retries, after which PayResult carries Cancelled,
        // not an error.
        assertEquals(4 to ApiResult.PayResult(PaymentOutcome.Cancelled), attempts to last())

        // The purchase token, which the gateway issued, pays the order.
        GetPaymentOrderUseCase(repo, channel, ExceptionHandler()).process(orderRequest(purchaseToken.paymentTokenResponseBody.paymentToken))
        assertEquals(ApiResult.PayResult(PaymentOutcome.Success), last())

        gateway.stop()
        tokens.process(PaymentTokenWithOrderIdParams(key, PaymentTokenWithOrderIdRequestBody(sid, 501, order, false)))
        assertNotNull((last() as ApiResult.NoInternetConnectionError).caller)
    }

    @Test
    fun sessionStatusIsActiveUntilAuthorizedThenIdleOnceCardsAreKept() = runBlocking {
        // Built before session so that one instance serves all three checks.
        val status = GetSessionStatusUseCase(repo, channel, store, ExceptionHandler())
        session()
        // Before authorization, the session reads as active.
        status.process(GetSessionStatusRequest(key, store.orderId))
        assertEquals(ApiResult.SessionStatusResult(StateMarker.ActiveState.INSTANCE), last())
        assertFalse(store.hasSession()) // the unauthorized session's responses are dropped

        session()
        val sid = sessionId()
        // Called on the repository directly, so the cards response goes into the store it shares.
        repo.getListOfCardsWithOrderId(key, ListOfCardsWithOrderIdRequestBody(sid, order))
        store.setAuthorized(true)
        status.process(GetSessionStatusRequest(key, store.orderId))
        // With cards kept and the store authorized, the status is idle.
        assertEquals(ApiResult.SessionStatusResult(StateMarker.IdleState.INSTANCE), last())

        gateway.stop()
        status.process(GetSessionStatusRequest(key, store.orderId))
        assertNotNull((last() as ApiResult.NoInternetConnectionError).caller)
    }
}
