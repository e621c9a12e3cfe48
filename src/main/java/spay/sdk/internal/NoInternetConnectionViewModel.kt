/*
 * Keeps the retry action for the no-internet screen, taken from the arguments passed through
 * onAction.
 */
package spay.sdk.internal

internal class NoInternetConnectionViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    clearSdkUtil: DataContractHolder,

    ) : BaseSdkClearViewModel(
    dynatraceUtil,
    sPayDataContract,
    clearSdkUtil,
) {
    var listener: ActionParcelable? = null
        private set

    /**
     * A null action leaves the listener unchanged. Any type other than NoInternetConnectionArgs
     * throws IllegalStateException through error().
     */
    override fun onAction(action: BaseBnplViewModel.Listener?) {
        if (action == null) return
        val args = action as? NoInternetConnectionArgs
            ?: error("No arguments passed to ${NoInternetConnectionViewModel::class.java.simpleName}: $action")
        listener = args.listener
    }

    data class NoInternetConnectionArgs(val listener: ActionParcelable?) : BaseBnplViewModel.Listener
}
