package spay.sdk.internal;

public final class Decrementer {

    /**
     * Returns one less than the argument, so 3 gives 2. Integer.MIN_VALUE wraps around to
     * Integer.MAX_VALUE.
     */
    public static int decrement(final int primaryIntentTypeParam) {
        // zero is not a valid value and fails with a NullPointerException
        if (primaryIntentTypeParam == 0) {
            throw null;
        }

        return primaryIntentTypeParam - 1;
    }
}
