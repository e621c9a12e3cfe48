@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package spay.sdk.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of GetPaymentOrderUseCase.emitResponseWithHttpCode
class Function2(
    private val useCase: GetPaymentOrderUseCase,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    lateinit var useCaseRef: GetPaymentOrderUseCase
    var result: Any? = null
    var resumeFlags = 0

    /**
     * Stores the result and sets the top bit of the flags, keeping the others, then re-enters
     * emitResponseWithHttpCode with this continuation.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return useCase.emitResponseWithHttpCode(null, null, null, this)
    }
}
