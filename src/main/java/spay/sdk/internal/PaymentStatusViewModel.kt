package spay.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.SPaySdkApp

internal class PaymentStatusViewModel constructor(
    dynatraceUtil: DynatraceUtil,
    sPayDataContract: SPayDataContract,
    clearSdkUtil: ClearSdkUtil,
) : CountdownViewModel(dynatraceUtil, sPayDataContract, clearSdkUtil) {

    /**
     * Starts with an empty wrapper, so there is no status until one is posted.
     */
    val resultState: MutableStateFlow<Wrapper<PaymentStatus>> =
        MutableStateFlow(Wrapper(null))

    /**
     * Read once at construction. It is null when the config or statusConfig is absent.
     */
    val configState: MutableStateFlow<String?> =
        MutableStateFlow(SPaySdkApp.instance.config?.statusConfig?.text)

    enum class PaymentStatus {
        SUCCESS, FAILURE, PROCESSING
    }
}
