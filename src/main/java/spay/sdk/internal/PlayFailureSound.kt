/*
 * Plays the failure sound in the fragment's context when invoked with true and does nothing for
 * false; each player releases itself when playback completes.
 */
package spay.sdk.internal

import android.media.MediaPlayer
import spay.sdk.R

internal class PlayFailureSound(
    private val fragment: NoCardBottomSheetFragment
) : (Boolean) -> Unit {
    override fun invoke(isFailed: Boolean) {
        if (isFailed) {
            MediaPlayer
                .create(fragment.requireContext(), R.raw.failure_payment_sound)
                .apply { setOnCompletionListener { it.release() } }
                .start()
        }
    }
}
