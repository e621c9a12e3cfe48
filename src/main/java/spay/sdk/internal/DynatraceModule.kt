package spay.sdk.internal

/** The graph's module for monitoring (DynatraceUtilProvider); AppModule stands in for it. */
open class DynatraceModule
