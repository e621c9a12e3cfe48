/*
 * Turns the fingerprint SDK's JSON device info into a secure-or-not verdict that names each failed
 * check, and passes key lookups and the IP address straight to the SDK factory. The reflective
 * getter is looked up once and kept in the shared MethodCache, whose isAccessible flag marks it as
 * ready for reuse.
 */
package spay.sdk.internal

import com.google.gson.Gson
import fingerprint.FingerprintSdkFactory

/**
 * Answers the payment flow from the fingerprint SDK: stored key values, the device security check
 * and the device's IP address (tag). System properties are read through the cached reflective
 * android.os.SystemProperties.get.
 */
internal class FingerprintCommandHandler(
    private val sdkFactory: FingerprintSdkFactory,
    private val systemProperties: MethodCache,
) : PaymentCommandHandler {

    override fun execute(spayTokenKeyType: SPayTokenKeyType): Any? = sdkFactory.getValue(spayTokenKeyType)

    override fun getDeviceCheckResult(): DeviceCheckResult {
        val info = Gson().fromJson(sdkFactory.deviceInfo, StartDeviceInfoModel::class.java)
        // A linked map keeps the failed checks in the order they are tested.
        val failed = linkedMapOf<SecurityCheck, String>()
        if (info.compromised != 0) failed[SecurityCheck.COMPROMISED] = info.compromised.toString()
        // A kernel qemu property of exactly "1" also counts as an emulator; the null returned by a
        // failed lookup does not.
        if (info.emulator != 0 || systemProperty("ro.kernel.qemu") == "1") failed[SecurityCheck.EMULATOR] = "1"
        if (info.rdpConnection != 0 || info.accessibilityServices.enabled) {
            // The value names the source, and the RDP flag wins: rdpConnection 0 with
            // accessibility services enabled gives "AccessibilityServices".
            failed[SecurityCheck.RDP_CONNECTION] = if (info.rdpConnection != 0) "1" else "AccessibilityServices"
        }
        if (info.rdpConnectionDuration > 0) failed[SecurityCheck.RDP_CONNECTION_DURATION] = info.rdpConnectionDuration.toString()
        if (info.debugger != 0) failed[SecurityCheck.DEBUGGER] = info.debugger.toString()
        return DeviceCheckResult(isSecure = failed.isEmpty(), notSuccessParams = failed)
    }

    override fun getIpAddress(): String = sdkFactory.ipAddress

    private fun systemProperty(name: String): String? = try {
        if (!systemProperties.isAccessible) {
            systemProperties.cachedMethod = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            systemProperties.isAccessible = true
        }
        systemProperties.cachedMethod.invoke(null, name) as String?
    } catch (e: ReflectiveOperationException) {
        null
    }
}
