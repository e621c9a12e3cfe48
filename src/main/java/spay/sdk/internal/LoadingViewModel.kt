/*
 * View model for a loading screen that exposes a nullable title and a loading flag as read-only
 * state flows.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LoadingViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    val loadingTitle = MutableStateFlow<String?>(null)
    val loadingTitleFlow = loadingTitle.asStateFlow()

    /**
     * Only LoadingArgs change the title; null or other listener data leaves it unchanged.
     */
    override fun onAction(data: BaseBnplViewModel.Listener?) {
        data?.let { data ->
            if (data is LoadingArgs) {
                loadingTitle.value = data.title
            }
        }
    }

    data class LoadingArgs(
        val title: String?
    ) : BaseBnplViewModel.Listener

    /**
     * Starts as true, so the screen counts as loading until the value is set otherwise.
     */
    val loadingState = MutableStateFlow(true)
    val loadingStateFlow = loadingState.asStateFlow()
}
