package spay.sdk.internal;

public final class Wrapper<T> {

    public final T value;
    /**
     * Starts false and stays mutable, while value is fixed at construction.
     */
    public boolean consumed = false;

    public Wrapper(T value) {
        this.value = value;
    }
}
