/*
 * Builds an AppComponent against a local HTTP server and drives real requests through
 * SPayRepositoryImpl and the component's other APIs. connect sets SdkDefaults to the DEV_MOCK
 * environment and the given base URL before creating the component. It then keeps the component's
 * PaymentStore, which the repository shares. Tests that need whole payment flows start a
 * GatewayServer, the header and cache test scripts a MockWebServer, and whichever server a test
 * starts is kept in a field for tearDown to stop.
 */
package spay.sdk.internal

import android.app.Activity
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.response.OrderAmount

/** The gateway calls through SPayRepositoryImpl over the client that AppComponent's parts build. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private lateinit var component: AppComponent
    private lateinit var store: PaymentStore
    /**
     * Nullable: a test that starts no server leaves these null, and tearDown skips them.
     */
    private var gateway: GatewayServer? = null
    private var server: MockWebServer? = null

    private fun connect(baseUrl: String): SPayRepositoryImpl {
        // Set before createAppComponent so the component is built for this environment and URL.
        SdkDefaults.environment = Const.SdkEnviroment.DEV_MOCK
        SdkDefaults.mockBaseUrl = baseUrl
        component = createAppComponent(RuntimeEnvironment.getApplication())
        store = component.paymentStoreProvider.get()
        return SPayRepositoryImpl(component.paymentApiProvider.get(), store)
    }

    private fun gatewayRepository(): SPayRepositoryImpl {
        // Port 0 lets the server take any free port; the bound port is read back into the base
        // URL.
        val started = GatewayServer.start(0).also { gateway = it }
        return connect("http://127.0.0.1:${started.port()}/sdk-gateway/v1/")
    }

    private fun mockServer(vararg responses: MockResponse) = MockWebServer().also { mock ->
        server = mock
        // MockWebServer answers requests in queue order, so the responses must be listed in the
        // order the test makes its calls.
        responses.forEach(mock::enqueue)
    }

    @After
    fun tearDown() {
        gateway?.stop()
        server?.shutdown()
    }

    @Test
    fun paymentRunsThroughRepositoryToGatewayAndBack() = runBlocking {
        val repo = gatewayRepository()
        val key = "demo-merchant-key"
        // A wrong merchant key comes back as a result with code 401 and the parsed errorCode, not
        // as a thrown exception.
        val unknown = repo.getSessionIdWithOrderId("no-such-key", SessionIdWithOrderIdRequestBody("demo_shop", "ORDER-1001"))
        assertEquals(401 to "UNAUTHORIZED", unknown.code to unknown.errorResponse?.errorCode)

        val sessionId = repo.getSessionIdWithOrderId(key, SessionIdWithOrderIdRequestBody("demo_shop", "ORDER-1001"))
            .content!!.sessionId
        val cards = repo.getListOfCardsWithOrderId(key, ListOfCardsWithOrderIdRequestBody(sessionId, "ORDER-1001")).content!!
        assertEquals(listOf(501, 502), cards.paymentToolInfo!!.map { it.paymentId })
        assertEquals(OrderAmount(250000, "\u20bd"), cards.orderAmount)
        val plan = repo.getBnplPayPlan(key, PaymentBnplPlanRequestBody(sessionId)).content!!
        // The plan's payments add up to 250000, the order amount in the cards response above.
        assertEquals(250000L, plan.graphBnpl!!.payments!!.sumOf { it.amount })

        // 601 isn't among the session's cards 501 and 502, so the gateway refuses it and content
        // stays null.
        val foreign = repo.getPaymentTokenWithOrderId(key, PaymentTokenWithOrderIdRequestBody(sessionId, 601, "ORDER-1001", false))
        assertEquals(400 to "FOREIGN_PAYMENT_TOOL", foreign.code to foreign.errorResponse?.errorCode)
        assertNull(foreign.content)
        val token = repo.getPaymentTokenWithOrderId(key, PaymentTokenWithOrderIdRequestBody(sessionId, 501, "ORDER-1001", true))
            .content!!.paymentToken
        assertEquals(200, repo.getSessionStatus(key, sessionId).code)
        // A token the gateway never issued fails with INVALID_TOKEN; the issued token below pays
        // the order.
        val wrongToken = repo.getPaymentOrder(key, PaymentOrderRequestBody("rq-1", "demo_shop", sessionId, "tok_x", mapOf()))
        assertEquals(400 to "INVALID_TOKEN", wrongToken.code to wrongToken.errorResponse?.errorCode)
        val paid = repo.getPaymentOrder(key, PaymentOrderRequestBody("rq-2", "demo_shop", sessionId, token, mapOf("ip" to null)))
        assertTrue(paid.isContentSuccess())

        // The remote config and page title APIs come from the same component, so they reach the
        // same gateway.
        val api = component.paymentApiProvider.get()
        assertEquals("Payment is being processed", api.remoteConfigAndroid().body()!!.statusConfig!!.text)
        val page = component.pageTitleApiProvider.get().getPage(plan.offerUrl!!).body()!!
        assertEquals("Pay in parts: offer terms", page.content.title())
    }

    @Test
    fun interceptorStampsRequestsAndRepositoryCachesUntilStoreReset() = runBlocking {
        val session = """{"deeplink":"d","state":"s","sessionId":"S1","clientId":"c","nonce":"n"}"""
        // Five responses, one for each request that reaches the server: an error, then a session
        // that sets a cookie and a sticky header, then a session, a 404 and a session.
        val mock = mockServer(
            MockResponse().setResponseCode(500).setBody("""{"errorCode":"E500","description":"down"}"""),
            MockResponse().setBody(session).addHeader("set-cookie", "pod=1").addHeader("x-pod-sticky", "pod-1"),
            MockResponse().setBody(session),
            MockResponse().setResponseCode(404),
            MockResponse().setBody(session),
        )
        val repo = connect(mock.url("/sdk-gateway/v1/").toString())
        val body = SessionIdWithOrderIdRequestBody("login", "O1")

        // The 500 body is parsed into errorResponse rather than thrown.
        assertEquals("E500", repo.getSessionIdWithOrderId("k", body).errorResponse?.errorCode)
        assertEquals("S1", repo.getSessionIdWithOrderId("k", body).content?.sessionId)
        // This call is answered from the repository's cache, so the request count stays at 2.
        repo.getSessionIdWithOrderId("k", body)
        assertEquals(2, mock.requestCount)
        // Changing the store's response type resets the cache, so the next call reaches the server
        // again; the count of 5 shows that the call after the status request does too.
        store.setResponseType(PaymentStore.ResponseType.ORDER_SCREEN)
        repo.getSessionIdWithOrderId("k", body)
        assertEquals(404, repo.getSessionStatus("k", null).code)
        repo.getSessionIdWithOrderId("k", body)
        assertEquals(5, mock.requestCount)

        val first = mock.takeRequest()
        assertEquals("k", first.getHeader("Authorization"))
        assertTrue(first.getHeader("RqUID")!!.matches(Regex("[0-9a-f]{32}")))
        // An ISO-8601 local date-time with seconds and either Z or a signed hh:mm offset.
        assertTrue(first.getHeader("UserTm")!!.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(Z|[+-]\\d\\d:\\d\\d)")))
        assertEquals("RU", first.getHeader("Accept-Language"))
        assertNull(first.getHeader("Cookie"))
        mock.takeRequest()
        // The third request, the first one after the response with set-cookie, sends the cookie
        // and the sticky header back.
        val third = mock.takeRequest()
        assertEquals("pod=1" to "pod-1", third.getHeader("Cookie") to third.getHeader("x-pod-sticky"))
        // The status call was given a null session id, yet the query carries S1 from the session
        // response.
        assertEquals("/sdk-gateway/v1/sessionStatus?sessionId=S1", mock.takeRequest().path)
    }

    @Test
    fun trustComesOnlyFromTheBundledCertificate() {
        connect("http://127.0.0.1/sdk-gateway/v1/")
        // One accepted issuer: the bundled certificate, issued for the loopback host.
        val issuers = component.trustProvider.get().trustManager().acceptedIssuers
        assertEquals(1, issuers.size)
        assertTrue(issuers[0].subjectX500Principal.name.contains("CN=127.0.0.1"))
    }

    @Test
    fun imageLoadHelperShowsTheGatewayLogo() {
        // Started for its base URL and logo endpoint; the repository isn't used.
        gatewayRepository()
        // Coil starts a view's request once the view is attached to a window
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AppCompatImageView(activity).also(activity::setContentView)
        ImageLoadHelper.loadImage(component.createImageLoadHelper(), "${SdkDefaults.mockBaseUrl}logo/2E7D32", view)
        // The image arrives asynchronously, so the main looper is idled every 20 ms for up to 10
        // seconds until a drawable is set.
        val deadline = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
    }
}
