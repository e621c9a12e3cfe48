/*
 * Empty type that AppComponent and AnalyticsReporterFactory receive and store.
 */
package spay.sdk.internal;

public final class Dependency {
}
