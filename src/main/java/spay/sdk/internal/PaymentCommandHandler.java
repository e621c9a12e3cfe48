/*
 * Runs a payment command for a token key type and exposes the device-check result and IP address.
 */
package spay.sdk.internal;

public interface PaymentCommandHandler {
    Object execute(SPayTokenKeyType spayTokenKeyType);

    DeviceCheckResult getDeviceCheckResult();

    String getIpAddress();
}
