/*
 * Holds a value together with a mutable hasBeenHandled flag that starts false.
 */
package spay.sdk.internal;

public final class Wrapper<T> {

    public final T content;
    public boolean hasBeenHandled = false;

    public Wrapper(T value) {
        this.content = value;
    }
}
