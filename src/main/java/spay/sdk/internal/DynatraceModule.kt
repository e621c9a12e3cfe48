package spay.sdk.internal

/** The graph's module for monitoring (DynatraceStatusFactory); AppModule extends it. */
open class DynatraceModule
