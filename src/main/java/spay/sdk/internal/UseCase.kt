package spay.sdk.internal

/**
 * Base of the use cases that take one input (a dispatcher or a request) and run on their own;
 * each declares its own invoke for it.
 */
internal abstract class UseCase<T>
