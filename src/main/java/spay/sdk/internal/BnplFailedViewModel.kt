package spay.sdk.internal

internal class BnplFailedViewModel(
    dynatraceUtil: DynatraceUtil,
    sPayDataContract: SPayDataContract,
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    /**
     * Reports the failure event once, when the view model is constructed.
     */
    init {
        BaseBnplViewModel.trackAction(this, AnalyticsEvent.PAY_WITH_BNPL_FAILED)
    }
}
