package spay.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.SPaySdkApp

internal class PaymentStatusViewModel constructor(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    clearSdkUtil: DataContractHolder,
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

    /** The sheet is closed by the button, so the countdown must not close it again. */
    fun onUnderstoodClick() {
        timer.cancel()
    }

    enum class PaymentStatus {
        SUCCESS, FAILURE, PROCESSING
    }
}
