/*
 * Five constants naming security check kinds, with ordinals in declaration order.
 */
package spay.sdk.internal;

public enum  SecurityCheck {
    COMPROMISED,
    EMULATOR,
    RDP_CONNECTION,
    RDP_CONNECTION_DURATION,
    DEBUGGER;

}
