/*
 * Carries API results: postEvent publishes one, and events holds the latest, wrapped.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.StateFlow

internal interface EventChannel {
    val events: StateFlow<Wrapper<ApiResult>>
    fun postEvent(apiResult: ApiResult)
}
