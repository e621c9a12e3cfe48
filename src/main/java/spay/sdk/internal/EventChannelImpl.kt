/*
 * Keeps the latest ApiResult, starting at ApiResult.Initial, and exposes it read-only as a
 * StateFlow.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class EventChannelImpl : EventChannel {
    private val incomeState = MutableStateFlow<Wrapper<ApiResult>>(Wrapper(ApiResult.Initial))
    override val events: StateFlow<Wrapper<ApiResult>> = incomeState.asStateFlow()

    override fun postEvent(apiResult: ApiResult) {
        // StateFlow keeps only the newest value, so slow collectors can miss intermediate results.
        incomeState.value = Wrapper(apiResult)
    }
}
