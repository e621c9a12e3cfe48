package spay.sdk.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * onTick gets a Long on each tick; onFinish takes no argument
 */
public interface TimeoutController {
    Function0<Unit> getOnFinish();

    Function1<Long, Unit> getOnTick();
}
