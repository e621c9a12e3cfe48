/*
 * Checks that SubscriptionInfoProvider.getActiveSubscriptions turns each active SubscriptionInfo
 * from the shadowed SubscriptionManager into a SimSubscription, in list order, with numeric MCC
 * and MNC, a roaming flag and the carrier name.
 */
package com.yandex.metrica.impl.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionInfoProviderTest {

    @Test
    public void listsEachActiveSubscriptionOrNone() {
        Application app = RuntimeEnvironment.getApplication();
        SubscriptionManager manager =
            (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Three subscriptions: a home one with data roaming 0, a roaming one with data roaming 1,
        // and one without a carrier name.
        shadowOf(manager).setActiveSubscriptionInfoList(Arrays.asList(
            SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("250").setMnc("01")
                .setCarrierName("MTS").setDataRoaming(0).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setMcc("262").setMnc("07")
                .setCarrierName("O2").setDataRoaming(1).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(3).setMcc("250").setMnc("99")
                .setDataRoaming(0).buildSubscriptionInfo()));

        List<SimSubscription> subscriptions = SubscriptionInfoProvider.getActiveSubscriptions(app);

        assertEquals(3, subscriptions.size());
        SimSubscription home = subscriptions.get(0);
        // MCC "250" and MNC "01" are parsed to the integers 250 and 1, so the leading zero is
        // lost.
        assertEquals(Integer.valueOf(250), home.mcc);
        assertEquals(Integer.valueOf(1), home.mnc);
        // Data roaming 0 maps to false here and 1 to true below.
        assertFalse(home.roaming);
        assertEquals("MTS", home.carrierName);
        assertTrue(subscriptions.get(1).roaming);
        assertEquals(Integer.valueOf(262), subscriptions.get(1).mcc);
        // A subscription built without a carrier name yields a null name rather than an empty
        // string.
        assertNull(subscriptions.get(2).carrierName);
        assertEquals(Integer.valueOf(99), subscriptions.get(2).mnc);

        // An empty active list gives an empty result, not null.
        shadowOf(manager).setActiveSubscriptionInfoList(Collections.emptyList());
        assertTrue(SubscriptionInfoProvider.getActiveSubscriptions(app).isEmpty());
    }
}
