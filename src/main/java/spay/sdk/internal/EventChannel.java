package spay.sdk.internal;

import k7.g0_2;

/**
 * Events are read back wrapped in Wrapper, while postEvent takes a bare ApiResult
 */
public interface EventChannel {
    g0_2<Wrapper<ApiResult>> getEvents();
    void postEvent(ApiResult result);
}
