package spay.sdk.internal

import androidx.lifecycle.ViewModel

internal abstract class BaseBnplViewModel(
    protected val dynatraceUtil: DynatraceUtil,
    protected val sPayDataContract: SPayDataContract,
) : ViewModel() {

    internal interface Listener

    var primaryCallback: (() -> Unit)? = null
    var secondaryCallback: (() -> Unit)? = null

    open fun onAction(action: Listener) {}

    open fun onLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            // Cancel is reported as a manual close before the callbacks run; other lifecycle
            // events are ignored.
            LifecycleEvent.ON_CANCEL -> {
                dynatraceUtil.report(AnalyticsEvent.MANUALLY_CLOSED, null)
                invokeCallbacks()
            }
            else -> Unit
        }
    }

    /**
     * The primary callback runs before the secondary one; a null callback is skipped.
     */
    open fun invokeCallbacks() {
        primaryCallback?.invoke()
        secondaryCallback?.invoke()
    }

    companion object {
        fun trackAction(viewModel: BaseBnplViewModel, actionName: AnalyticsEvent) {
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
