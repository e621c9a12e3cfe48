package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Base for a suspending processor; process is the suspend entry point
 */
internal abstract class Processor<Y> {

    /**
     * Without a dispatcher the work runs on Dispatchers.IO; showLoader defaults to true.
     */
    abstract suspend fun process(request: Y, dispatcher: CoroutineDispatcher = Dispatchers.IO, showLoader: Boolean = true)

    companion object {
        /**
         * runSuspending always passes true for showLoader
         */
        suspend fun <Y> runSuspending(useCase: Processor<Y>, requestParams: Y, dispatcher: CoroutineDispatcher) {
            useCase.process(requestParams, dispatcher, true)
        }
    }
}
