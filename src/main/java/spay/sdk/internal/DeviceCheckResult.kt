/*
 * Device check outcome: a secure flag and failed checks mapped to strings.
 */
package spay.sdk.internal

data class DeviceCheckResult(
    val isSecure: Boolean,
    val notSuccessParams: Map<SecurityCheck, String>
)
