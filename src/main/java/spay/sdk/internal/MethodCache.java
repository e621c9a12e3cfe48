/*
 * Mutable holder for a reflected Method and an accessibility flag, initially null and false.
 */
package spay.sdk.internal;

import java.lang.reflect.Method;

public final class MethodCache {
    public Method cachedMethod;
    public boolean isAccessible;
}
