package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

// Provider for DynatraceStatus instances
internal class  DynatraceStatusFactory(
  private val module: DynatraceModule,
  dynatraceUtilProvider: Provider<AnalyticsReporter>,
) : Factory<DynatraceStatus> {

  private val dynatraceUtilProvider: Provider<AnalyticsReporter> = dynatraceUtilProvider

  // Creates a new DynatraceStatus instance
  override fun get(): DynatraceStatus {
    // A new DynatraceStatus is built on every get().
    val dynatraceUtil = dynatraceUtilProvider.get()
    return Preconditions.checkNotNullFromProvides(DynatraceStatus(dynatraceUtil))
  }
}
