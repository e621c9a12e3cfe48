package spay.sdk.internal;

/**
 * Four mutable flags that start false and have no synchronization
 */
public final class PaymentFlags {
    public boolean isReady;
    public boolean isRestored;
    public boolean isCancelled;
    public boolean isConfirmed;
}
