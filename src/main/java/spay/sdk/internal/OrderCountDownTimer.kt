/*
 * Adapts Android's CountDownTimer into callbacks: an optional one for each tick with the
 * milliseconds left, and a required one on finish.
 */
package spay.sdk.internal

import android.os.CountDownTimer

internal class OrderCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onTickAction: ((Long) -> Unit)?,
    private val onFinishAction: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * When onTickAction is null, ticks are skipped, but onFinish still runs.
     */
    override fun onTick(millisUntilFinished: Long) {
        onTickAction?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinishAction.invoke()
    }
}
