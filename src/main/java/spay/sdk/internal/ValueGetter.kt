package spay.sdk.internal

import s7.z_2

/**
 * Every invoke returns the same instance given at construction; nothing is recomputed.
 */
class ValueGetter(val value: z_2) : () -> Any {
    override fun invoke(): Any = value
}
