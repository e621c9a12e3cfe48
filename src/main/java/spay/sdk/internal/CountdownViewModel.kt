/*
 * Runs a countdown driven by lifecycle events: ON_START builds an OrderCountDownTimer, ON_RESUME
 * starts it and ON_PAUSE cancels it. Each tick stores its value in intervalMillis, and the next
 * timer built takes that value as its first argument. When the timer finishes, it is cancelled and
 * invokeCallbacks runs.
 */
package spay.sdk.internal

private typealias FinishHandler = () -> Unit
private typealias IntervalUpdater = (Long) -> Unit

internal abstract class CountdownViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    clearSdkUtil: DataContractHolder,
) : BaseSdkClearViewModel(
    dynatraceUtil,
    sPayDataContract,
    clearSdkUtil
), TimeoutController {

    lateinit var timer: OrderCountDownTimer

    var intervalMillis = 4000L
        private set
    val startDelay = 1000L

    /**
     * Keeps the latest tick value, so a timer rebuilt on the next ON_START is created with it
     * instead of the initial 4000.
     */
    override val onTick: IntervalUpdater = { intervalMillis = it }
    override val onFinish: FinishHandler = { onTimerFinished() }

    fun startTimer(delay: Long) {
        timer = OrderCountDownTimer(intervalMillis, delay, { onTick(it) }, { onFinish() })
    }

    override fun onLifecycleEvent(
        event: LifecycleEvent,
    ) {
        super.onLifecycleEvent(event)
        // ON_RESUME and ON_PAUSE touch the lateinit timer, so ON_START must come first or access
        // throws.
        when (event) {
            LifecycleEvent.ON_START -> {
                startTimer(startDelay)
            }

            LifecycleEvent.ON_RESUME -> {
                timer.start()
            }

            LifecycleEvent.ON_PAUSE -> {
                timer.cancel()
            }

            else -> Unit
        }
    }

    fun onTimerFinished() {
        // The timer is cancelled before the callbacks run.
        timer.cancel()
        invokeCallbacks()
    }
}
