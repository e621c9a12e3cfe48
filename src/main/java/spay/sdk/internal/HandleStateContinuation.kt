package spay.sdk.internal

import kotlin.coroutines.Continuation

internal class HandleStateContinuation(
    @JvmField val viewModel: RedirectActivityViewModel,
    continuation: Continuation<Any?>?
) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var outerViewModel: RedirectActivityViewModel? = null

    suspend fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Stores the resume result and sets the top bit of label before re-entering handleState
        // with the event it was resumed with. OR with Int.MIN_VALUE leaves the low bits unchanged,
        // e.g. 2 becomes Int.MIN_VALUE + 2.
        this.label = label or Int.MIN_VALUE
        return viewModel.handleState(obj.getOrNull() as? ApiResult)
    }
}
