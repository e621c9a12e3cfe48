/*
 * Exposes SubscriptionManager's active-subscription list as a Kotlin Function1, so it can be
 * passed as a function value. The class holds no state, so one shared instance serves every
 * caller.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the active subscriptions from SubscriptionManager. */
@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
final class ActiveSubscriptionsReader implements Function1<SubscriptionManager, List<SubscriptionInfo>> {

    static final ActiveSubscriptionsReader instance = new ActiveSubscriptionsReader();

    private ActiveSubscriptionsReader() {
    }

    @SuppressLint("MissingPermission")
    @Override
    public List<SubscriptionInfo> invoke(SubscriptionManager subscriptionManager) {
        // Needs READ_PHONE_STATE; its lint check is suppressed here, so callers must hold that
        // permission.
        return subscriptionManager.getActiveSubscriptionInfoList();
    }
}
