package spay.sdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base for a suspending processor; process is the suspend entry point
 */
public abstract class Processor<Y> {
    // Returns Unit unless the call suspended, in which case the suspension marker is passed on
    public static Object processSuspending(Processor processor, Object value, h7.c0_2 context, Continuation continuation) {
        Object result = processor.process(value, context, true, continuation);
        // The suspension marker is a singleton, so a reference comparison is enough
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    // Bit 2 of the mask selects the default context, bit 4 forces the flag to true
    public static Object processWithDefaults(Processor processor, Object value, boolean flag, Continuation continuation, int mask) {
        // Other bits of mask are ignored. With bit 2 clear, the context passed is null, not the
        // default
        return processor.process(value, (mask & 2) != 0 ? h7.u0_2.b() : null, (mask & 4) != 0 ? true : flag, continuation);
    }

    /**
     * processSuspending always passes true for flag
     */
    public abstract Object process(Y value, h7.c0_2 context, boolean flag, Continuation<? super Unit> continuation);
}
