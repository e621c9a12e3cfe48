/*
 * Base view model for the BNPL screens. It holds the analytics reporter and payment store for
 * subclasses, and two optional callbacks that both run when the screen is cancelled. Lifecycle
 * events reach it through onLifecycleEvent. Only ON_CANCEL does anything here: it reports a manual
 * close and then fires the callbacks.
 */
package spay.sdk.internal

import androidx.lifecycle.ViewModel

internal abstract class BaseBnplViewModel(
    protected val dynatraceUtil: AnalyticsReporter,
    protected val sPayDataContract: PaymentStore,
) : ViewModel() {

    internal interface Listener

    /**
     * Either callback may be null. invokeCallbacks skips a null one and always runs primary before
     * secondary.
     */
    var primaryCallback: (() -> Unit)? = null
    var secondaryCallback: (() -> Unit)? = null

    open fun onAction(action: Listener?) {}

    fun trackAction(event: PaymentEvent, data: Any? = null) {
        dynatraceUtil.report(event, data)
    }

    open fun onLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_CANCEL -> {
                // The close is reported before the callbacks run, so it is recorded even if a
                // callback throws.
                dynatraceUtil.report(PaymentEvent.MANUALLY_CLOSED, null)
                invokeCallbacks()
            }
            else -> Unit
        }
    }

    open fun invokeCallbacks() {
        primaryCallback?.invoke()
        secondaryCallback?.invoke()
    }

    companion object {
        /**
         * Lets code with only a view model reference report an event without extra data.
         */
        fun trackAction(viewModel: BaseBnplViewModel, actionName: PaymentEvent) {
            viewModel.dynatraceUtil.report(actionName, null)
        }
    }

    internal enum class LifecycleEvent {
        ON_CANCEL,
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }
}
