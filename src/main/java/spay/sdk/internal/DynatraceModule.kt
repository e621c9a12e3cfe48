package spay.sdk.internal

/** The graph's module for monitoring (DynatraceStatusFactory); AppModule stands in for it. */
open class DynatraceModule
