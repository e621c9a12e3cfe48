package spay.sdk.internal

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class OrderScreenInteractor(
    dynatraceUtil: DynatraceUtil,
    sPayDataContract: PaymentStore,
    clearSdkUtil: DataContractHolder,
) : BaseSdkClearFragment(dynatraceUtil, sPayDataContract, clearSdkUtil) {

    /**
     * Read-only view of a flow nothing else holds, so it stays Wrapper(false).
     */
    val loadingState: StateFlow<Wrapper<Boolean>> = MutableStateFlow(Wrapper(false)).asStateFlow()
}
