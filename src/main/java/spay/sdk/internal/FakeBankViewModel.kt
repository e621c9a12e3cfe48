package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FakeBankAuthData

/**
 * The sandbox bank: answers the auth at once with the stored session's state and nonce.
 */
internal class FakeBankViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    val sessionIdDataSource: SessionIdDataSource,
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    val authData = MutableStateFlow<FakeBankAuthData?>(null)
    val fakeBankAuthDataFlow = authData.asStateFlow()

    init {
        viewModelScope.launch { FakeBankAuthSender(this@FakeBankViewModel)() }
    }
}
