package spay.sdk.internal

import spay.sdk.view.SPayButton

internal abstract class BaseSdkClearFragment(
    dynatraceUtil: DynatraceUtil,
    sPayDataContract: SPayDataContract,
    private val clearSdkUtil: ClearSdkUtil
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    final override fun invokeCallbacks() {
        // Parent callbacks run first, while the response type and subcomponent are still
        // unchanged.
        super.invokeCallbacks()
        clearSdkUtil.getDataContract().setResponseType(IResponse.ALL)
        SPayButton.clearSubComponent()
    }

}
