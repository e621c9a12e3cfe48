/*
 * Robolectric tests of the device check and its fingerprint handler. checkDevice joins the
 * factories as the SDK does and returns what the use case posts to a fresh event channel:
 * ApiResult.Empty for a clean device, or NotPassedDeviceParams listing the failed checks.
 * handlerWith builds a FingerprintCommandHandler over DeviceSignals with a chosen
 * ConnectionMonitor, so single checks, the stored token and the IP address can be tested directly.
 */
package spay.sdk.internal

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import app.device.ConnectionMonitor
import app.device.DeviceSignals
import fingerprint.FingerprintSdkFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CheckDeviceUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by the factory provider inside checkDevice, so a test can read the device info the last
     * check collected.
     */
    private lateinit var sdk: FingerprintSdkFactory

    /** The device check as the SDK's factories join it, posting to a fresh event channel. */
    private fun checkDevice(): ApiResult = runBlocking {
        val module = FingerprintSdkProvider()
        val sdkFactory = Provider { FingerprintSdkProvider.createFingerprintSdkFactory(context, OkHttpClient()).also { sdk = it } }
        val handler = PaymentCommandHandlerFactory(module, sdkFactory, MethodCacheFactory(module))
        val channel = EventChannelImpl()
        val useCase = CheckDeviceUseCaseFactory(AppModule(), FingerprintInteractorWrapperFactory(AppModule(), handler), Provider { channel }).get()
        // Dispatchers.Unconfined starts the check in the calling thread, and the result is read
        // from the channel right after.
        useCase.checkDevice(Dispatchers.Unconfined)
        channel.events.value.content
    }

    private fun handlerWith(monitor: ConnectionMonitor) =
        FingerprintCommandHandler(FingerprintSdkFactory(context) { DeviceSignals(context, monitor) }, MethodCache())

    @Test
    @Config(qualifiers = "xxhdpi")
    fun cleanDevicePostsEmptyWithItsSignalsAndFlaggedDevicePostsItsFailedChecks() {
        // The secure ANDROID_ID set here appears as OS_ID in the device info.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertSame(ApiResult.Empty, checkDevice())
        val info = JSONObject(sdk.deviceInfo)
        assertEquals("a1b2c3", info.getString("OS_ID"))
        // The xxhdpi qualifier gives 480 dpi, reported as "~480 dpi".
        assertEquals("~480 dpi", info.getString("ScreenDensity"))

        // An emulator build fingerprint plus one enabled accessibility service fail two checks:
        // EMULATOR with "1" and RDP_CONNECTION with "AccessibilityServices".
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/123:userdebug/dev-keys")
        shadowOf(context.getSystemService(AccessibilityManager::class.java))
            .setEnabledAccessibilityServiceList(listOf(AccessibilityServiceInfo()))
        val flagged = checkDevice() as ApiResult.NotPassedDeviceParams
        assertEquals(
            mapOf(SecurityCheck.EMULATOR to "1", SecurityCheck.RDP_CONNECTION to "AccessibilityServices"),
            flagged.notPassedDeviceParams,
        )
    }

    @Test
    fun remoteDesktopAndRootTracesFailTheirChecks() {
        // A monitor that always reports CONNECTED fails only RDP_CONNECTION, with "1".
        val connected = object : ConnectionMonitor() {
            override fun getState() = ConnectionMonitor.State.CONNECTED
        }
        assertEquals(mapOf(SecurityCheck.RDP_CONNECTION to "1"), handlerWith(connected).deviceCheckResult.notSuccessParams)

        // test-keys among the build tags mark the device compromised and not secure.
        ShadowBuild.setTags("release-keys,test-keys")
        val result = handlerWith(ConnectionMonitor()).deviceCheckResult
        assertFalse(result.isSecure)
        assertEquals(mapOf(SecurityCheck.COMPROMISED to "1"), result.notSuccessParams)
    }

    @Test
    fun storedTokenIsReadWithinTwoDaysThenFallsBackToEmpty() {
        val key = SPayTokenKeyType(emptyList())
        val handler = handlerWith(ConnectionMonitor())
        // With nothing stored, the token is an empty string.
        assertEquals("", handler.execute(key))

        val prefs = context.getSharedPreferences("fingerprint_keys", Context.MODE_PRIVATE)
        val name = SPayTokenKeyType::class.java.name
        // The token is stored under the key type's class name, with a time stamp under name +
        // ".time". A stamp from now returns the token; a stamp 3 days old is too old and gives ""
        // again.
        prefs.edit().putString(name, "token-1").putLong("$name.time", System.currentTimeMillis()).commit()
        assertEquals("token-1", handler.execute(key))

        prefs.edit().putLong("$name.time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit()
        assertEquals("", handler.execute(key))
    }

    @Test
    fun ipAddressUseCaseReadsTheHandlersTag() = runBlocking {
        // The IP is either empty or a dotted four-part string, which the regex checks by shape
        // only.
        val ip = GetIpAddressUseCase(handlerWith(ConnectionMonitor()))(Dispatchers.Unconfined)
        assertTrue(ip, ip.isEmpty() || ip.matches(Regex("""\d{1,3}(\.\d{1,3}){3}""")))
    }
}
