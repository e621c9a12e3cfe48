/*
 * Robolectric tests of the BNPL payment sheet and the agreement sheet it opens. A local HTTP
 * server serves pages whose titles name their path. A payment subcomponent is placed in
 * SPayButton's shared field, the order screen data with a two-payment plan is put in its store,
 * and each sheet is shown through showBottomSheetReplacing. Sheet setup and title fetching finish
 * on work that posts back, so every check first waits with idleUntil. The tests follow the sheet's
 * buttons and links into the order sheet, the agreement sheet and back.
 */
package spay.sdk.internal

import android.content.Intent
import android.os.Looper
import android.text.style.ClickableSpan
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.OrderAmount
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.UserInfo
import spay.sdk.domain.model.response.bnpl.BnplPayment
import spay.sdk.domain.model.response.bnpl.ButtonBnpl
import spay.sdk.domain.model.response.bnpl.GraphBnpl
import spay.sdk.view.SPayButton
import java.net.InetSocketAddress

/** Runs the main looper until [done] holds (background work posts back to it). */
internal fun idleUntil(done: () -> Boolean) {
    // Runs at most 200 rounds of idling plus a 10 ms sleep, about 2 s. If done never holds, it
    // returns quietly and the caller's next assert fails instead.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}

/** The payment subcomponent as the SDK's start makes it, set where the sheets read it. */
internal fun startComponent(): PaymentSubComponentImpl =
    PaymentSubComponentImpl(createAppComponent(RuntimeEnvironment.getApplication()))
        .also { SPayButton.paymentSubComponent = it }

@RunWith(RobolectricTestRunner::class)
class BnplSheetsTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var component: PaymentSubComponentImpl
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // The agreement pages whose titles the BNPL sheet fetches.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Answers every path with a page titled after it, so /rules gives "Title of /rules".
            createContext("/") { ex ->
                val page = "<html><head><title>Title of ${ex.requestURI.path}</title></head></html>".toByteArray()
                ex.sendResponseHeaders(200, page.size.toLong())
                // use closes the response body, which ends the exchange.
                ex.responseBody.use { it.write(page) }
            }
            start()
        }
        base = "http://127.0.0.1:${server.address.port}"
        // The sheets read this subcomponent, so it is set before any sheet is shown; tearDown
        // clears it so other tests start without one.
        component = startComponent()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop(0)
        SPayButton.clearSubComponent()
    }

    private fun showBnplSheet(): BnplBottomSheetDialogFragment {
        // Two payments of 250000 each. The order total of 500000 shows as "5 000 ₽" below, so
        // amounts are in hundredths of the currency unit.
        val payments = listOf(BnplPayment("01.02", 250000, "₽"), BnplPayment("15.02", 250000, "₽"))
        val plan = PaymentPlanBnplResponseBody(
            ButtonBnpl("logo", null, "Pay in parts", "2 payments"), "$base/offer",
            "I accept <a href=\"$base/contract\">the contract</a> and <a href=\"$base/rules\">the rules</a>",
            true, GraphBnpl("Schedule", "2 payments every 2 weeks", "2", null, payments)
        )
        val cards = ListOfCardsResponseBody("s1", UserInfo("Ivanov", "Ivan", 1), OrderAmount(500000, "₽"), emptyList(), "Shop", null)
        // The sheet reads the card list and the plan from this store entry, so it must be set
        // before showing.
        component.paymentStore.setOrderScreenData(OrderScreenDataResponse(cards, plan))
        val sheet = BnplBottomSheetDialogFragment()
        sheet.showBottomSheetReplacing(activity.supportFragmentManager, "BNPL_BOTTOM_SHEET_FRAGMENT")
        // The sheet is ready once it is added and its payment list has an adapter.
        idleUntil { sheet.isAdded && sheet.binding.paymentCountList.adapter != null }
        return sheet
    }

    @Test
    fun bnplSheetShowsPlanAndItsButtonsOpenTheOrderSheet() {
        val sheet = showBnplSheet()
        val b = sheet.binding
        assertEquals("Pay in parts", b.header.text.toString())
        assertEquals("2 payments every 2 weeks", b.paymentCount.text.toString())
        assertEquals("5 000 ₽", b.spayActvTotal.text.toString())
        assertEquals(2, b.paymentCountList.adapter!!.itemCount)
        // The agreement HTML loses its tags in the shown text, and each of the two anchors becomes
        // a ClickableSpan.
        assertEquals("I accept the contract and the rules", b.agreementConditions.text.toString())
        val links = (b.agreementConditions.text as android.text.Spanned)
            .getSpans(0, b.agreementConditions.length(), ClickableSpan::class.java)
        assertEquals(2, links.size)
        // The titles of both links are fetched into the store for the agreement sheet.
        idleUntil { component.paymentStore.linkTitles.value?.size == 2 }
        // Each title is keyed by the link's full address.
        assertEquals("Title of /rules", component.paymentStore.linkTitles.value!!["$base/rules"])

        // The apply button follows the agreement check box both ways.
        b.agreementCheckBox.isChecked = true
        assertTrue(b.applyCard.isEnabled)
        b.agreementCheckBox.isChecked = false
        assertFalse(b.applyCard.isEnabled)
        b.agreementCheckBox.isChecked = true
        b.applyCard.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("OrderBottomSheetFragment") != null }
        // Applying opens the order sheet and sets the view model's holder to true.
        assertTrue(sheet.viewModel.holder.value)

        val second = showBnplSheet()
        // isBnplApplied is set by hand so that the decline button's reset of it can be seen.
        component.appComponent.paymentFlagsProvider.get().isBnplApplied = true
        second.binding.declineCard.performClick()
        // Declining removes the BNPL sheet and clears the flag, and the order sheet is still
        // present.
        idleUntil { second.isRemoving || !second.isAdded }
        assertFalse(component.appComponent.paymentFlagsProvider.get().isBnplApplied)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("OrderBottomSheetFragment"))

        // A link opens the agreement sheet with its address.
        val third = showBnplSheet()
        // Index 1 is the second anchor, the rules link, so its address is what the new sheet
        // receives under "URI".
        val text = third.binding.agreementConditions
        (text.text as android.text.Spanned).getSpans(0, text.length(), ClickableSpan::class.java)[1].onClick(text)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("BNPL_AGREEMENT_BOTTOM_SHEET_FRAGMENT") != null }
        val agreement = activity.supportFragmentManager
            .findFragmentByTag("BNPL_AGREEMENT_BOTTOM_SHEET_FRAGMENT") as AgreementBottomSheetFragment
        assertEquals("$base/rules", agreement.requireArguments().getString("URI"))
    }

    @Test
    fun agreementSheetLoadsThePageSharesItsLinkAndReturns() {
        // The title comes from the stored link titles, keyed by the same address as the sheet's
        // URI argument.
        component.paymentStore.setLinkTitles(mapOf("$base/rules" to "The rules"))
        val sheet = AgreementBottomSheetFragment().apply { arguments = bundleOf("URI" to "$base/rules") }
        sheet.showBottomSheetReplacing(activity.supportFragmentManager, "BNPL_AGREEMENT_BOTTOM_SHEET_FRAGMENT")
        // The sheet is ready once the title text is filled; the web view has loaded the address
        // itself.
        idleUntil { sheet.isAdded && sheet.binding.title.text.isNotEmpty() }
        assertEquals("The rules", sheet.binding.title.text.toString())
        assertEquals("$base/rules", shadowOf(sheet.binding.webView).lastLoadedUrl)

        sheet.binding.shareIcon.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Sharing starts a chooser that wraps an intent whose text contains the page address.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("$base/rules"))

        // The return button shows the BNPL sheet again under its own tag.
        sheet.binding.returnButton.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("BNPL_BOTTOM_SHEET_FRAGMENT") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("BNPL_BOTTOM_SHEET_FRAGMENT"))
    }
}
