/*
 * Reports payment events to Dynatrace as short actions named by each event, with optional data
 * attached; startMonitoring starts the agent for the application.
 */
package spay.sdk.internal

import android.app.Application
import com.dynatrace.android.agent.Dynatrace

class AnalyticsReporter {
    fun report(actionName: PaymentEvent, data: Any?) {
        val reporter = Dynatrace.enterAction(actionName.eventName)
        // data, when given, is sent as its toString text.
        data?.let { reporter.reportEvent(it.toString()) }
        reporter.leaveAction()
    }

    companion object {
        @JvmStatic
        fun startMonitoring(application: Application) {
            Dynatrace.startup(application)
        }
    }
}
