package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

// Provider for AnalyticsReporter instances
class  DynatraceUtilProvider(
  private val module: DynatraceModule,
  dynatraceUtilProvider: DynatraceStatusFactory,
) : d_2<AnalyticsReporter> {

  private val dynatraceUtilProvider: a_2<DynatraceStatus> = dynatraceUtilProvider

  // Creates a new AnalyticsReporter instance
  override fun get(): AnalyticsReporter {
    // A new AnalyticsReporter is built on every get(), and the !! throws instead of returning
    // null.
    val dynatraceUtil = dynatraceUtilProvider.get()
    return h_2.d(AnalyticsReporter(dynatraceUtil))!!
  }
}
