/*
 * Reads the active SIM subscriptions from the telephony subscription service and turns each into a
 * SimSubscription holding MCC, MNC, a data-roaming flag and the carrier name. The service lookup
 * goes through SafeServiceCaller with ActiveSubscriptionsReader as the reader. The API level picks
 * where MCC/MNC come from: SubscriptionInfoCompat on Q and later, the int getters before that.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SubscriptionInfoProvider {

    public static final SubscriptionInfoProvider instance = new SubscriptionInfoProvider();

    /**
     * The private constructor leaves the static instance above as the only object of this class.
     */
    private SubscriptionInfoProvider() {

    }

    /**
     * Never returns null: a null list from the service call maps to CollectionUtils' empty list.
     */
    public static final List<SimSubscription> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> list = SafeServiceCaller.call(
                ActiveSubscriptionsReader.instance, context, Context.TELEPHONY_SUBSCRIPTION_SERVICE, "getting active subcription info list",
                "SubscriptionManager"
        );
        List<SimSubscription> result;
        if (list != null) {
            result = new ArrayList<SimSubscription>(
                    CollectionUtils.instance.capacity(list, 10)
            );
            // Adds one SimSubscription per SubscriptionInfo, in the order the service returned
            // them.
            for (SubscriptionInfo subscriptionInfo : list) {
                // A null carrier name stays null. Roaming is true only when getDataRoaming()
                // returns DATA_ROAMING_ENABLE.
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                // Values stay boxed so a missing MCC/MNC on API 29+ is passed on as null.
                result.add(new SimSubscription(
                    SafeServiceCaller.isAtLeast(Build.VERSION_CODES.Q)
                        ? SubscriptionInfoCompat.getMcc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMcc()),
                    SafeServiceCaller.isAtLeast(Build.VERSION_CODES.Q)
                        ? SubscriptionInfoCompat.getMnc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMnc()),
                    subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE,
                    carrierName != null ? carrierName.toString(): null
                ));
            }
        } else {
            result = CollectionUtils.instance.emptyList();
        }
        return result;
    }

}
