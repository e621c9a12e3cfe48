/*
 * Mutable set of four payment-state booleans, all false until set.
 */
package spay.sdk.internal;

public final class PaymentFlags {
    public boolean isBnplApplied;
    public boolean isBnplEnabled;
    public boolean isCancelled;
    public boolean isConfirmed;
}
