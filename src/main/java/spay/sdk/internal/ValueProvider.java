/*
 * Generic supplier interface whose single method returns a value of type T.
 */
package spay.sdk.internal;

public interface ValueProvider<T> {
    T getValue();
}
