package spay.sdk.internal;

/**
 * The merchant's manual-pay details held by the store; while one is set the payment runs the
 * manual pay scenario
 */
public interface EventSink {
}
