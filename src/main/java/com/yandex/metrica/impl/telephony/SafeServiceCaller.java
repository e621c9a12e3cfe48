package com.yandex.metrica.impl.telephony;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function1;

/** Calls a system service without letting a missing service or a failing call escape. */
final class SafeServiceCaller {
    private static final String TAG = "SafeServiceCaller";

    private SafeServiceCaller() {
    }

    /**
     * Applies fn to the named system service; null when the service is missing or the call
     * throws. what and serviceLabel only describe the call in the log.
     */
    @SuppressWarnings("unchecked")
    static <S, R> R call(Function1<S, R> fn, Context context, String serviceName, String what,
                         String serviceLabel) {
        try {
            final Object service = context.getSystemService(serviceName);
            if (service == null) {
                Log.w(TAG, serviceLabel + " is not available for " + what);
                return null;
            }
            return fn.invoke((S) service);
        } catch (Throwable e) {
            Log.w(TAG, "Exception while " + what + " from " + serviceLabel, e);
            return null;
        }
    }

    static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
