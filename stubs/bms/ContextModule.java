// Stand-in for the device-signal SDK's dependency module: the holder of the host app's HTTP client
// that the SDK is given at start (spay.sdk.internal.OkHttpClientHolder implements it), which it builds the
// signal component with.
package bms;

public interface ContextModule extends di.ContextModule {
}
