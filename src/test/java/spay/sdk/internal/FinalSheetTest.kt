/*
 * Robolectric tests of the payment's final step. setUp gives every MediaPlayer a 100 ms source and
 * counts the players created, so a test can check that a sheet plays one sound. The first test
 * ends a restored RedirectActivity with each PaymentOutcome and checks the final sheet's text. It
 * then lets the sheet's countdown finish the activity and clear SPayButton's sub-component. The
 * second test drives PaymentStatusViewModel through lifecycle events and checks its callbacks.
 */
package spay.sdk.internal

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.RemoteConfigAndroid
import spay.sdk.SPaySdkApp
import spay.sdk.view.SPayButton
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FinalSheetTest {
    /**
     * Players created since the last reset; the create listener in setUp increments it.
     */
    private var sounds = 0

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, _ -> sounds++ }
    }

    @Test
    fun finalSheetShowsTheStatusOfItsTagAndItsCountdownClosesIt() {
        // Its status text is what the Cancelled case expects in the processing view.
        SPaySdkApp.instance.config = RemoteConfigAndroid(RemoteConfigAndroid.StatusConfig("Waiting for the bank"))
        val cases = listOf(
            Triple(PaymentOutcome.Success, R.id.spay_tv_success, "Payment successful"),
            Triple(PaymentOutcome.Error(), R.id.spay_tv_failure, "Payment failed"),
            Triple(PaymentOutcome.Cancelled, R.id.spay_tv_processing, "Waiting for the bank"),
        )
        for ((outcome, textId, text) in cases) {
            startComponent()
            // Reset for each case, so the count covers only this case's sheet.
            sounds = 0
            // A saved state keeps the activity from starting a new payment: only the final step runs.
            val activity = Robolectric.buildActivity(RedirectActivity::class.java).create(Bundle()).start().resume().get()
            activity.finishWithResult(outcome)
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = activity.supportFragmentManager.fragments.single() as FinalBottomSheetDialogFragment
            assertEquals(text, sheet.binding.root.findViewById<TextView>(textId)!!.text.toString())
            assertEquals(1, sounds)

            // Six seconds of looper time run the countdown out; the count still at 1 shows that
            // closing the sheet plays no further sound.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertTrue(activity.isFinishing)
            assertNull(SPayButton.paymentSubComponent)
            assertEquals(1, sounds)
        }
        // The application instance is shared, so the config set above is cleared for later tests.
        SPaySdkApp.instance.config = null
    }

    @Test
    fun countdownRunsEachCallbackOnceAndAPauseStopsIt() {
        val component = startComponent()
        fun viewModel() = PaymentStatusViewModel(
            component.appComponent.createAnalyticsReporter(), component.paymentStore, component.dataContract
        )
        var primary = 0
        var secondary = 0
        val finished = viewModel().apply {
            primaryCallback = { primary++ }
            secondaryCallback = { secondary++ }
        }
        finished.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_START)
        finished.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_RESUME)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, primary)
        assertEquals(1, secondary)

        val paused = viewModel().apply { primaryCallback = { primary++ } }
        paused.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_START)
        paused.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_RESUME)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Paused two seconds in, before the countdown ran out: ten more seconds leave primary at
        // the 1 from the first model.
        paused.onLifecycleEvent(BaseBnplViewModel.LifecycleEvent.ON_PAUSE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, primary)
        // No activity ends in this test to clear the sub-component that startComponent set.
        SPayButton.clearSubComponent()
    }
}
