/*
 * Empty abstract generic base class that declares no members.
 */
package spay.sdk.internal;

public abstract class Holder<T> {
}
