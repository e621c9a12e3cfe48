package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

@TargetApi(23)
@DoNotInline
public final class SubscriptionInfoProvider {

    public static final SubscriptionInfoProvider instance = new SubscriptionInfoProvider();

    private SubscriptionInfoProvider() {

    }

    /**
     * Builds one SimSubscription per active subscription; on API 29+ MCC and MNC come through
     * SubscriptionInfoCompat, below that from the int getters.
     */
    public static final List<SimSubscription> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> list = (List<SubscriptionInfo>) SafeServiceCaller.call(
                SystemServiceLookup.instance, context, Context.TELEPHONY_SUBSCRIPTION_SERVICE, "getting active subcription info list",
                "SubscriptionManager"
        );
        List<SimSubscription> result;
        // A null list from the service call yields CollectionUtils' empty list, so no entries are
        // built.
        if (list != null) {
            result = new ArrayList<SimSubscription>(
                    CollectionUtils.instance.capacity(list, 10)
            );
            for (SubscriptionInfo subscriptionInfo : list) {
                // A null carrier name stays null. Roaming is true only when getDataRoaming()
                // returns exactly 1.
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                // Values stay boxed so a missing MCC/MNC on API 29+ is passed on as null.
                result.add(new SimSubscription(
                    SafeServiceCaller.isAtLeast(29)
                        ? SubscriptionInfoCompat.getMcc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMcc()),
                    SafeServiceCaller.isAtLeast(29)
                        ? SubscriptionInfoCompat.getMnc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMnc()),
                    subscriptionInfo.getDataRoaming() == 1,
                    carrierName != null ? carrierName.toString(): null
                ));
            }
        } else {
            result = CollectionUtils.instance.emptyList();
        }
        return result;
    }

}
