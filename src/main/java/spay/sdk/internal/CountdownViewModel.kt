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
     * Keeps the last ticked value, so a timer made later by startTimer starts from it.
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
        // Ordinals 3 and 4 touch the lateinit timer, so ordinal 2 must come first or access
        // throws.
        when (event.ordinal) {
            2 -> {
                startTimer(startDelay)
            }

            3 -> {
                timer.start()
            }

            4 -> {
                timer.cancel()
            }

            else -> Unit
        }
    }

    /**
     * Cancels first so the timer cannot fire again during the callback.
     */
    fun onTimerFinished() {
        timer.cancel()
        invokeCallbacks()
    }
}
