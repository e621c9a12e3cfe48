/*
 * Base view model whose callbacks, after the base ones, set the store's response type to
 * additional payments and clear the button's sub component; being final, no subclass can skip
 * this.
 */
package spay.sdk.internal

import spay.sdk.view.SPayButton

internal abstract class BaseSdkClearViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    private val clearSdkUtil: DataContractHolder
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    final override fun invokeCallbacks() {
        super.invokeCallbacks()
        clearSdkUtil.dataContract.setResponseType(PaymentStore.ResponseType.ADDITIONAL_PAYMENTS)
        SPayButton.clearSubComponent()
    }

}
