/*
 * Reports PAY_WITH_BNPL_FAILED once, as soon as each instance is constructed.
 */
package spay.sdk.internal

internal class BnplFailedViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    init {
        BaseBnplViewModel.trackAction(this, PaymentEvent.PAY_WITH_BNPL_FAILED)
    }
}
