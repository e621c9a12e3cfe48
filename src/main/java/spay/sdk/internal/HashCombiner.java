/*
 * Returns (value.hashCode() + offset) * multiplier, using wrapping int arithmetic.
 */
package spay.sdk.internal;

public final class HashCombiner {

    public static int combineHash(String value, int offset, int multiplier) {
        return  (value.hashCode() + offset) * multiplier;
    }

}
