package spay.sdk.internal

internal object AnalyticsReporter {
    fun report(actionName: PaymentEvent, data: Any?) {
        val reporter = j1.p_2.b(actionName.eventName)
        // data is sent as its toString text, so a null becomes "null".
        reporter.reportEvent(data.toString())
        reporter.b()
    }
}
