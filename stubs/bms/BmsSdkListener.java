// Stand-in for the device-signal SDK's init listener (the SDK itself is not served by any registry).
package bms;

public interface BmsSdkListener {
    void onInitialized();

    void onInitFailed(String reason);
}
