package spay.sdk.internal;

/**
 * Has no members and serves only as a base type
 */
public abstract class PaymentComponent {
}
