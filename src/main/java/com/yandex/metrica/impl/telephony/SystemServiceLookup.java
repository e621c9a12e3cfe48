package com.yandex.metrica.impl.telephony;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the active subscriptions from SubscriptionManager. */
@TargetApi(22)
final class SystemServiceLookup implements Function1<SubscriptionManager, List<SubscriptionInfo>> {

    static final SystemServiceLookup instance = new SystemServiceLookup();

    private SystemServiceLookup() {
    }

    @SuppressLint("MissingPermission")
    @Override
    public List<SubscriptionInfo> invoke(SubscriptionManager subscriptionManager) {
        return subscriptionManager.getActiveSubscriptionInfoList();
    }
}
