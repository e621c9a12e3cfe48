// Stand-in for the device-signal SDK's fingerprint factory: collects the device-integrity info
// (root traces, emulator build fields, remote-desktop connection and its duration, enabled
// accessibility services, attached debugger) with the device signals its signal component read,
// the device's IP address, and the stored values of key types.
package fingerprint;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.view.accessibility.AccessibilityManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import app.device.ConnectionMonitor;
import app.device.DeviceSignals;
import app.device.RdpConnectionDurationInfo;
import core.DataKey;
import di.SignalsComponent;
import keys.KeyTypeBase;

public final class FingerprintSdkFactory {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private final Context context;
    private final DeviceSignals signals;
    private final ConnectionMonitor connectionMonitor;
    private final RdpConnectionDurationInfo rdpConnectionDuration;

    public FingerprintSdkFactory(Context context, SignalsComponent component) {
        this.context = context;
        this.signals = component.getSignals();
        this.connectionMonitor = signals.getConnectionMonitor();
        this.rdpConnectionDuration = signals.getRdpConnectionDuration();
    }

    /**
     * The device-integrity info as JSON: 1 = flagged, 0 = clean; the RDP duration in seconds; beside
     * them each device signal read, under its key.
     */
    public String getDeviceInfo() {
        try {
            JSONObject info = new JSONObject();
            for (DataKey key : DataKey.values()) {
                if (signals.get(key) != null) info.put(key.name(), JSONObject.wrap(signals.get(key)));
            }
            return info
                    .put("Compromised", isCompromised() ? 1 : 0)
                    .put("Emulator", isEmulator() ? 1 : 0)
                    .put("RdpConnection", connectionMonitor.getState().equals(ConnectionMonitor.connectedState()) ? 1 : 0)
                    .put("AccessibilityServices", new JSONObject().put("enabled", hasEnabledAccessibilityServices()))
                    .put("RdpConnectionDuration", rdpConnectionDuration.collectBatch())
                    .put("Debugger", Debug.isDebuggerConnected() || Debug.waitingForDebugger() ? 1 : 0)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first IPv4 address of an active non-loopback interface, or "" when there is none. */
    public String getIpAddress() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp() || network.isLoopback()) continue;
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException | NullPointerException ignored) {
            // no interfaces to read
        }
        return "";
    }

    /** The persistently stored value of the key type while within its lifetime, otherwise its default. */
    public Object getValue(KeyTypeBase<?> keyType) {
        String name = keyType.getClass().getName();
        Object value = null;
        long storedAt = 0;
        if (keyType.isPersistent()) {
            SharedPreferences prefs = context.getSharedPreferences("fingerprint_keys", Context.MODE_PRIVATE);
            value = prefs.getString(name, null);
            storedAt = prefs.getLong(name + ".time", 0);
        }
        boolean fresh = System.currentTimeMillis() - storedAt < keyType.getCacheExpiration().getMillis();
        return value != null && fresh ? value : keyType.getDefaultValue().getValue();
    }

    private static boolean isCompromised() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    private boolean hasEnabledAccessibilityServices() {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) return false;
        List<AccessibilityServiceInfo> enabled =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        return enabled != null && !enabled.isEmpty();
    }
}
