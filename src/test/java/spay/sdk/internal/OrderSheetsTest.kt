/*
 * Robolectric tests of the order sheet and the card selection sheet over a restored
 * RedirectActivity. setUp starts action recording and creates the payment sub-component. Before
 * the activity is built, it also puts order data with two cards in the sub-component's
 * PaymentStore, so the sheets bind that data. shown waits until the fragment under a tag has a
 * view. showOrder also waits for the card name, since the sheet fills its views after it appears.
 */
package spay.sdk.internal

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.agent.Dynatrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.OrderAmount
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.UserInfo
import spay.sdk.domain.model.response.bnpl.BnplPayment
import spay.sdk.domain.model.response.bnpl.ButtonBnpl
import spay.sdk.domain.model.response.bnpl.GraphBnpl
import spay.sdk.view.SPayButton

@RunWith(RobolectricTestRunner::class)
class OrderSheetsTest {
    private lateinit var component: PaymentSubComponentImpl
    private lateinit var activity: RedirectActivity

    @Before
    fun setUp() {
        // Started so the actions that the sheets and the activity report are recorded for the
        // first test's check.
        AnalyticsReporter.startMonitoring(RuntimeEnvironment.getApplication())
        component = startComponent()
        // Only the second card, MIR ending 2222, has the third argument set to true.
        val cards = listOf(
            PaymentToolInfo("Debit", 1, false, "CARD", null, "1111", "VISA", null),
            PaymentToolInfo("Credit", 2, true, "CARD", null, "2222", "MIR", null)
        )
        // 123456 hundredths, shown as 1 234,56 on the order sheet.
        val body = ListOfCardsResponseBody("s1", UserInfo("Ivanov", "Ivan", 1), OrderAmount(123456, "₽"), cards, "Shop", null)
        component.paymentStore.setOrderScreenData(OrderScreenDataResponse(body, null))
        // Restored (saved state given), so the activity shows sheets without starting a new payment.
        activity = Robolectric.buildActivity(RedirectActivity::class.java).setup(Bundle()).get()
    }

    /**
     * The as? cast inside the wait keeps it looping while the tag holds another fragment or one
     * without a view.
     */
    private inline fun <reified T : BaseBottomSheetFragment<*, *>> shown(tag: String): T {
        idleUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as? T)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    private fun showOrder(): OrderBottomSheetDialogFragment {
        OrderBottomSheetDialogFragment().showBottomSheetReplacing(activity.supportFragmentManager, "OrderBottomSheetFragment")
        return shown<OrderBottomSheetDialogFragment>("OrderBottomSheetFragment")
            .also { sheet -> idleUntil { sheet.binding.cardName.text.isNotEmpty() } }
    }

    @Test
    fun orderSheetShowsTheOrderAndItsButtonsLeadOn() {
        val order = showOrder().binding
        assertEquals("Shop", order.clientName.text.toString())
        assertEquals("1 234,56 ₽", order.amountText.text.toString())
        // The priority card is chosen first.
        assertEquals("MIR", order.cardName.text.toString())
        assertEquals("•• 2222", order.cardNumber.text.toString())
        // The user's first name comes before the surname.
        assertEquals("Ivan Ivanov", order.userData.spayScludTvUserName.text.toString())

        order.cardSelectionButton.performClick()
        // The card selection's show is still pending: the next sheet dismisses it too.
        showOrder().binding.payButton.performClick()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CardSelectionBottomSheetFragment"))
        // Reported by the sheet and by the activity that takes the payment on.
        assertEquals(listOf("PayConfirmedByUser", "PayConfirmedByUser"), Dynatrace.recordedActions().takeLast(2).map { it.name })
    }

    @Test
    fun chosenCardReturnsToTheOrderSheet() {
        showOrder().binding.cardSelectionButton.performClick()
        val list = shown<CardSelectionBottomSheetDialogFragment>("CardSelectionBottomSheetFragment").binding.rvCardsList
        idleUntil { list.adapter?.itemCount == 2 }
        // A measure and layout pass makes the list bind its view holders; before it,
        // findViewHolderForAdapterPosition has none to return.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        (list.findViewHolderForAdapterPosition(0) as CardItemViewHolder).itemView
            .findViewById<android.view.View>(spay.sdk.R.id.spay_rics_cl_content_container)!!.performClick()

        val order = shown<OrderBottomSheetDialogFragment>("OrderBottomSheetFragment")
        idleUntil { order.binding.cardName.text.toString() == "VISA" }
        assertEquals("•• 1111", order.binding.cardNumber.text.toString())

        order.binding.cancelButton.performClick()
        // Cancel finishes the activity at once.
        assertTrue(activity.isFinishing)
        // Cancelled, the payment is reset as the final sheet resets it.
        assertEquals(null to null, SPayButton.paymentSubComponent to component.paymentStore.orderScreenData.value)
        assertNull("the next payment starts on its priority card", component.paymentStore.selectedCardIndex)
    }

    @Test
    fun orderSheetKeepsUpWithInstalmentsTurnedOffAndACardNoLongerListed() {
        val store = component.paymentStore
        val flags = component.appComponent.paymentFlagsProvider.get()
        val body = store.orderScreenData.value!!.listOfCardsResponseBody
        // Two payments of 61728 make 123456, the order amount.
        val payments = listOf(BnplPayment("01.02", 61728, "₽"), BnplPayment("15.02", 61728, "₽"))
        val plan = PaymentPlanBnplResponseBody(ButtonBnpl("logo", null, "Pay in parts", "2 payments"), null, null, true,
            GraphBnpl("Schedule", "2 payments", "2", null, payments))
        // Instalments are applied before the data arrives, so the sheet shows the total line.
        flags.isBnplApplied = true
        store.setOrderScreenData(OrderScreenDataResponse(body, plan))
        val order = showOrder().binding
        idleUntil { order.amountBnplTotal.visibility == View.VISIBLE }
        // The total line repeats the whole order amount, 123456 formatted with its currency sign.
        assertEquals("of 1 234,56 ₽", order.amountBnplTotal.text.toString())
        // Instalments turned off while the sheet shows: their total goes with them.
        flags.isBnplApplied = false
        // A copy with another offerUrl, so the store gets a value unequal to the one it holds.
        store.setOrderScreenData(OrderScreenDataResponse(body, plan.copy(offerUrl = "offer")))
        idleUntil { order.payText.text.toString() == "Pay" }
        assertEquals(View.GONE, order.amountBnplTotal.visibility)

        // A card chosen from a longer list than the one now held: no card is shown, and Pay still goes on.
        store.setSelectedCardIndex(2)
        val next = OrderBottomSheetDialogFragment()
        next.showBottomSheetReplacing(activity.supportFragmentManager, "OrderBottomSheetFragment")
        idleUntil { next.view != null }
        val stale = next.binding
        idleUntil { stale.cardNumber.text.isNotEmpty() }
        // The card name is empty, and the number shows only its prefix with no digits.
        assertEquals("" to "•• ", stale.cardName.text.toString() to stale.cardNumber.text.toString())
        // No assertion follows: the tap must go through with no card to hand.
        stale.payButton.performClick()
    }
}
