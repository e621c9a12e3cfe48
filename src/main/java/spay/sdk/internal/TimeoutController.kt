/*
 * Callbacks of a countdown: onTick takes a Long on each tick, and onFinish runs at its end.
 */
package spay.sdk.internal

internal interface TimeoutController {
    val onFinish: () -> Unit

    val onTick: (Long) -> Unit
}
