/*
 * Passes each Long it receives unchanged to the controller's onTick callback.
 */
package spay.sdk.internal

internal class TimeoutHandler(private val source: TimeoutController) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        source.onTick.invoke(p1)
    }

}
