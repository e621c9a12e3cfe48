/*
 * Pairs an analytics reporter with a fixed status code of 404.
 */
package spay.sdk.internal

internal class DynatraceStatus(val dynatraceUtil: AnalyticsReporter) {
    val statusCode = 404
}
