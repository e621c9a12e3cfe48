package spay.sdk.internal;

/**
 * Type holder without members that pairs a parameter type with a response type.
 */
public abstract class ParamResponse<PARAM, RESPONSE> {
}
