/*
 * Robolectric tests that drive SPayButton end to end against a local GatewayServer. Before each
 * test, the gateway starts on a free port, the SDK's mock base URL is pointed at it and the SDK is
 * initialized. Tokens are collected through paymentTokenCallback, and a Timber tree records
 * outgoing calls and can fake an offline network. Helpers click the button, follow
 * RedirectActivity through the bank round trip, wait for a resumed sheet by type, and pay with the
 * order sheet's card. After each test, the gateway stops and the SDK defaults go back to their
 * saved values.
 */
package spay.sdk.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import gateway.GatewayServer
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentTokenResult
import spay.sdk.internal.BaseBottomSheetFragment
import spay.sdk.internal.BnplBottomSheetDialogFragment
import spay.sdk.internal.Const
import spay.sdk.internal.FinalBottomSheetDialogFragment
import spay.sdk.internal.NoInternetConnectionBottomSheetFragment
import spay.sdk.internal.OrderBottomSheetDialogFragment
import spay.sdk.internal.SdkDefaults
import timber.log.Timber
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SPayButtonTest {
    private lateinit var gateway: GatewayServer
    private val environment = SdkDefaults.environment
    private val mockBaseUrl = SdkDefaults.mockBaseUrl
    /**
     * Tokens delivered to the merchant callback, in arrival order; each test expects exactly one
     * token or none.
     */
    private val results = mutableListOf<PaymentTokenResult>()
    /**
     * A CopyOnWriteArrayList, since the threads that log may add to it while the test thread reads
     * it.
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the test thread switches it while the tree reads it on whichever threads
     * log.
     */
    @Volatile private var offline = false

    @Before
    fun start() {
        // Robolectric's MediaPlayer shadow needs media info for a data source; this gives every
        // source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Port 0 lets the gateway take any free port, which is read back through port().
        gateway = GatewayServer.start(0)
        // Set before the SDK is initialized for TEST_MOCK; stop() restores the saved value.
        SdkDefaults.mockBaseUrl = "http://127.0.0.1:${gateway.port()}/sdk-gateway/v1/"
        // join blocks until the initialization job finishes, so every test starts with an
        // initialized SDK.
        runBlocking { SPaySdkApp.instance.initialize(RuntimeEnvironment.getApplication(), Const.SdkEnviroment.TEST_MOCK).join() }
        SPayButton.paymentTokenCallback = { results += it }
        // The SDK logs each call through Timber as it goes out: the tree keeps what is sent and, while
        // offline, fails the card list as a lost connection does and keeps the plan loading a while.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // The checks run before the line is added, so a card-list call failed this way
                // never reaches sent.
                if (offline && message.startsWith("--> POST") && "/listCards" in message) throw IOException("offline")
                if (offline && message.startsWith("--> POST") && "/paymentPlanBnpl" in message) Thread.sleep(1000)
                sent += message
            }
        })
    }

    @After
    fun stop() {
        gateway.stop()
        SPayButton.paymentTokenCallback = null
        // Removes this test's tree, so the next test's tree is the only one recording.
        Timber.uprootAll()
        SdkDefaults.environment = environment
        SdkDefaults.mockBaseUrl = mockBaseUrl
    }

    /**
     * Runs the main looper in 20 ms steps until the condition holds or 10 s of real time pass,
     * then asserts it. Waiting in real time lets the SDK's background work and the gateway answer
     * in between.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The merchant's click opens RedirectActivity, whose session sends the user to the bank and back. */
    private fun openSdk(button: SPayButton): RedirectActivity {
        button.performClick()
        val intent = shadowOf(button.context as Activity).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, intent.component!!.className)
        assertEquals(Uri.parse("spaysdk://payment"), intent.data)
        val controller = Robolectric.buildActivity(RedirectActivity::class.java, intent).setup()
        val sdk = controller.get()
        // The session's deeplink sends the user to the bank, which opens the SDK's link again.
        idleUntil { shadowOf(sdk).peekNextStartedActivity() != null }
        val bank = shadowOf(sdk).nextStartedActivity
        // The sandbox's fake bank opens the SDK with its answer.
        if (bank.data == null) controller.newIntent(bank) else {
            assertTrue(bank.dataString!!.startsWith("testbank://oauth/authorize"))
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment")))
        }
        return sdk
    }

    /**
     * Builds a merchant activity and a button with the demo key and shop, then opens the SDK for
     * orderId.
     */
    private fun openSdk(orderId: String, payOrder: Boolean = false) = openSdk(
        SPayButton(Robolectric.buildActivity(Activity::class.java).setup().get())
            .apply { setOrderData("demo-merchant-key", "demo_shop", orderId, payOrder) }
    )

    /** Pays [orderId] with the order sheet's first card; gives the final sheet's tag once the payment has ended. */
    private fun pay(orderId: String, payOrder: Boolean = false): String {
        val sdk = openSdk(orderId, payOrder)
        val order = sheet<OrderBottomSheetDialogFragment>(sdk)
        // A non-empty card name means the order sheet has a card ready to pay with.
        idleUntil { order.binding.cardName.text.isNotEmpty() }
        order.binding.payButton.performClick()
        val tag = sheet<FinalBottomSheetDialogFragment>(sdk).tag!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the final sheet's countdown ends the payment
        return tag
    }

    /**
     * Returns the last resumed fragment of type T in the manager's list, which is the most
     * recently added one when several of that type are shown.
     */
    private inline fun <reified T : BaseBottomSheetFragment<*, *>> sheet(sdk: RedirectActivity): T {
        idleUntil { sdk.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return sdk.supportFragmentManager.fragments.filterIsInstance<T>().last { it.isResumed }
    }

    @Test
    fun clickOpensRedirectActivityWhosePaymentTokenReachesTheMerchant() {
        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = SPayButton(merchant)
        button.performClick()
        assertNull("no order, no payment", shadowOf(merchant).nextStartedActivity)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment"))
        assertTrue("no order pending: the link closes the SDK", Robolectric.buildActivity(RedirectActivity::class.java, link).setup().get().isFinishing)

        button.setOrderData("demo-merchant-key", "demo_shop", "ORDER-1001")
        SPayButton.clearSubComponent() // as after a finished payment: the click makes a fresh one
        val sdk = openSdk(button)
        // The click stored the merchant data in the payment store of the subcomponent it created.
        assertEquals("ORDER-1001", SPayButton.paymentSubComponent!!.paymentStore.merchantData!!.orderId)

        val order = sheet<OrderBottomSheetDialogFragment>(sdk)
        idleUntil { order.binding.cardName.text.isNotEmpty() }
        order.binding.payButton.performClick()

        idleUntil { results.isNotEmpty() }
        // single() also fails if more than one token arrived.
        val token = (results.single() as PaymentTokenResult.Success).paymentToken
        assertNotNull(token)
        assertTrue(token.startsWith("tok_"))
    }

    @Test
    fun instalmentsArePaidOnlyOnceTheUserAcceptsTheirAgreement() {
        val sdk = openSdk("ORDER-1001")
        var order = sheet<OrderBottomSheetDialogFragment>(sdk)
        // The order sheet starts on the full payment, with the instalment option shown.
        idleUntil { order.binding.payText.text.toString() == "Pay" }
        assertEquals(View.VISIBLE, order.binding.bnplComposite.visibility)

        // Declined first, then accepted: only the acceptance switches the order sheet to instalments.
        for ((accept, payText) in listOf(false to "Pay", true to "Pay in installments")) {
            order.binding.bnplComposite.performClick()
            val bnpl = sheet<BnplBottomSheetDialogFragment>(sdk).binding
            idleUntil { bnpl.paymentCountList.adapter != null }
            // Measuring and laying out the list gives it child views, so getChildAt(0) returns the
            // first payment row.
            bnpl.paymentCountList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            assertEquals("625 ₽", bnpl.paymentCountList.getChildAt(0).findViewById<TextView>(R.id.spay_tv_bnpl_payment_amount)!!.text.toString())
            assertFalse("applied only once the agreement is ticked", bnpl.applyCard.isEnabled)
            // The box is ticked only on the accept pass; the decline pass leaves it unticked and
            // taps declineCard.
            bnpl.agreementCheckBox.isChecked = accept
            (if (accept) bnpl.applyCard else bnpl.declineCard).performClick()
            // Looked up again rather than reused, because the order sheet resumed after the BNPL
            // sheet may be a different fragment instance.
            order = sheet(sdk)
            idleUntil { order.binding.payText.text.toString() == payText }
        }
        order.binding.payButton.performClick()
        idleUntil { results.isNotEmpty() }
        // The logged request bodies must include a payment call carrying paymentId with
        // isBnplEnabled true.
        assertTrue(sent.any { "\"paymentId\"" in it && "\"isBnplEnabled\":true" in it })
    }

    @Test
    fun cardsLostOfflineAreAskedForAgainByTryAgain() {
        // Set before opening, so the card-list call throws at once and the plan call is held for a
        // second.
        offline = true
        val sdk = openSdk("ORDER-1001")
        // The card list fails at once, the plan answers later: one sheet, whose retry brings the order sheet.
        val noInternet = sheet<NoInternetConnectionBottomSheetFragment>(sdk)
        offline = false
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        noInternet.binding.tryAgainButton.performClick()
        // Passes once an order sheet is resumed; sheet() asserts this within 10 s.
        sheet<OrderBottomSheetDialogFragment>(sdk)
    }

    @Test
    fun sandboxPaymentGoesThroughTheFakeBankToTheMerchantsToken() {
        // DEV_UAT routes the session through the sandbox's fake bank, whose testbank link openSdk
        // checks; stop() restores the environment.
        SdkDefaults.environment = Const.SdkEnviroment.DEV_UAT
        assertEquals("SUCCESS_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1001"))
        assertTrue(results.single() is PaymentTokenResult.Success)
    }

    @Test
    fun withPayOrderTheSdkPaysTheOrderAndShowsItsOutcome() {
        // ORDER-1001 ends on the success sheet, as it does in the token tests.
        assertEquals("SUCCESS_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1001", payOrder = true))
        // Above the card's limit the gateway answers 400; from the issuer's review amount on, 504 until the retries end.
        assertEquals("FAILURE_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1003", payOrder = true))
        assertEquals("PROCESSING_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1004", payOrder = true))
        // With payOrder the button sets an EventSink, and paymentTokenCallback receives nothing
        // across all three payments.
        assertTrue("the SDK paid: no token for the merchant", results.isEmpty())
    }
}
