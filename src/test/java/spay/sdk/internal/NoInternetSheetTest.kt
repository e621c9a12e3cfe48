/*
 * Shows NoInternetConnectionBottomSheetFragment with a TryAgainActionKey action that counts its
 * runs, then taps the sheet's button. Two taps at the same instant run the action once. A tap 500
 * ms later, past the 400 ms window, runs it again.
 */
package spay.sdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoInternetSheetTest {

    @Test
    fun tryAgainRerunsTheFailedCallOncePerTap() {
        startComponent()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var calls = 0
        val sheet = NoInternetConnectionBottomSheetFragment().apply {
            arguments = bundleOf("TryAgainActionKey" to ActionParcelable { calls++ })
        }
        sheet.showBottomSheetReplacing(activity.supportFragmentManager, "NoInternetConnectionBottomSheetFragment")
        idleUntil { sheet.isAdded && sheet.view != null }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        sheet.binding.tryAgainButton.performClick()
        // A second tap within 400 ms is ignored.
        sheet.binding.tryAgainButton.performClick()
        // The looper is idled until the action has run; the count must then be exactly 1, not 2.
        idleUntil { calls > 0 }
        assertEquals(1, calls)

        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        sheet.binding.tryAgainButton.performClick()
        idleUntil { calls > 1 }
        assertEquals(2, calls)
    }
}
