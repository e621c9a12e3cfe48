package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Base for a suspending processor; process is the suspend entry point
 */
internal abstract class Processor<Y> {

    /**
     * Without a context the work runs on Dispatchers.IO; the flag defaults to true.
     */
    abstract suspend fun process(value: Y, context: CoroutineDispatcher = Dispatchers.IO, flag: Boolean = true)

    companion object {
        /**
         * runSuspending always passes true for flag
         */
        suspend fun <Y> runSuspending(state: Processor<Y>, requestParams: Y, flow: CoroutineDispatcher) {
            state.process(requestParams, flow, true)
        }
    }
}
