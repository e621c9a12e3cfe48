package spay.sdk.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentTokenResult
import spay.sdk.internal.Const
import spay.sdk.internal.FinalBottomSheetDialogFragment
import spay.sdk.internal.OrderBottomSheetDialogFragment
import spay.sdk.internal.SdkDefaults

@RunWith(RobolectricTestRunner::class)
class SPayButtonTest {
    private lateinit var gateway: GatewayServer
    private val environment = SdkDefaults.initialValue
    private val mockBaseUrl = SdkDefaults.mockBaseUrl

    @Before
    fun start() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        gateway = GatewayServer.start(0)
        SdkDefaults.mockBaseUrl = "http://127.0.0.1:${gateway.port()}/sdk-gateway/v1/"
        runBlocking { SPaySdkApp.instance.initialize(RuntimeEnvironment.getApplication(), Const.SdkEnviroment.TEST_MOCK).join() }
    }

    @After
    fun stop() {
        gateway.stop()
        SPayButton.paymentTokenCallback = null
        SdkDefaults.initialValue = environment
        SdkDefaults.mockBaseUrl = mockBaseUrl
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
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
        button.performClick()
        val intent = shadowOf(merchant).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, intent.component!!.className)
        assertEquals(Uri.parse("spaysdk://payment"), intent.data)
        assertEquals("ORDER-1001", SPayButton.paymentSubComponent!!.paymentStore.screenState!!.orderId)

        val results = mutableListOf<PaymentTokenResult>()
        SPayButton.paymentTokenCallback = { results += it }
        val controller = Robolectric.buildActivity(RedirectActivity::class.java, intent).setup()
        val sdk = controller.get()

        // The session's deeplink sends the user to the bank, which opens the SDK's link again.
        idleUntil { shadowOf(sdk).peekNextStartedActivity() != null }
        assertTrue(shadowOf(sdk).nextStartedActivity.dataString!!.startsWith("testbank://oauth/authorize"))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment")))

        idleUntil { sdk.supportFragmentManager.fragments.any { it is OrderBottomSheetDialogFragment && it.view != null } }
        val order = sdk.supportFragmentManager.fragments.filterIsInstance<OrderBottomSheetDialogFragment>().single()
        idleUntil { order.binding.cardName.text.isNotEmpty() }
        order.binding.payButton.performClick()

        idleUntil { results.isNotEmpty() }
        val token = (results.single() as PaymentTokenResult.Success).paymentToken
        assertNotNull(token)
        assertTrue(token.startsWith("tok_"))
    }

    /** Pays [orderId] from the pay button through the bank to the order sheet's Pay; gives the final sheet's tag. */
    private fun pay(orderId: String, payOrder: Boolean = false): String {
        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        SPayButton(merchant).apply { setOrderData("demo-merchant-key", "demo_shop", orderId, payOrder) }.performClick()
        val controller = Robolectric.buildActivity(RedirectActivity::class.java, shadowOf(merchant).nextStartedActivity).setup()
        val sdk = controller.get()
        idleUntil { shadowOf(sdk).peekNextStartedActivity() != null }
        val bank = shadowOf(sdk).nextStartedActivity
        // The sandbox's fake bank opens the SDK with its answer; the bank's app opens the SDK's link.
        controller.newIntent(if (bank.data == null) bank else Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment")))
        idleUntil { sdk.supportFragmentManager.fragments.any { it is OrderBottomSheetDialogFragment && it.view != null } }
        val order = sdk.supportFragmentManager.fragments.filterIsInstance<OrderBottomSheetDialogFragment>().single()
        idleUntil { order.binding.cardName.text.isNotEmpty() }
        order.binding.payButton.performClick()
        idleUntil { sdk.supportFragmentManager.fragments.any { it is FinalBottomSheetDialogFragment } }
        val tag = sdk.supportFragmentManager.fragments.filterIsInstance<FinalBottomSheetDialogFragment>().single().tag!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the final sheet's countdown ends the payment
        return tag
    }

    @Test
    fun sandboxPaymentGoesThroughTheFakeBankToTheMerchantsToken() {
        SdkDefaults.initialValue = Const.SdkEnviroment.DEV_UAT
        val results = mutableListOf<PaymentTokenResult>()
        SPayButton.paymentTokenCallback = { results += it }
        assertEquals("SUCCESS_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1001"))
        assertTrue(results.single() is PaymentTokenResult.Success)
    }

    @Test
    fun withPayOrderTheSdkPaysTheOrderAndShowsItsOutcome() {
        val results = mutableListOf<PaymentTokenResult>()
        SPayButton.paymentTokenCallback = { results += it }
        assertEquals("SUCCESS_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1001", payOrder = true))
        // Above the card's limit the gateway answers 400; from the issuer's review amount on, 504 until the retries end.
        assertEquals("FAILURE_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1003", payOrder = true))
        assertEquals("PROCESSING_BOTTOM_SHEET_DIALOG_FRAGMENT", pay("ORDER-1004", payOrder = true))
        assertTrue("the SDK paid: no token for the merchant", results.isEmpty())
    }
}
