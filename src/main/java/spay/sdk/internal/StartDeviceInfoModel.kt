/*
 * Gson model of a device check report. The SerializedName annotations bind each field to its
 * capitalized JSON key, while the nested accessibility object uses a lowercase enabled key.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName

data class StartDeviceInfoModel(
    @SerializedName("Compromised")
    val compromised: Int,
    @SerializedName("Emulator")
    val emulator: Int,
    @SerializedName("RdpConnection")
    val rdpConnection: Int,
    @SerializedName("AccessibilityServices")
    val accessibilityServices: AccessibilityServices,
    @SerializedName("RdpConnectionDuration")
    val rdpConnectionDuration: Int,
    @SerializedName("Debugger")
    val debugger: Int,
) {
    /**
     * Unlike the other Int fields, the accessibility flag arrives as a nested object holding a
     * Boolean.
     */
    data class AccessibilityServices(
        @SerializedName("enabled")
        val enabled: Boolean
    )
}
