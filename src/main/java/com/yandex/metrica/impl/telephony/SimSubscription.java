package com.yandex.metrica.impl.telephony;

/** One active SIM subscription: MCC and MNC (null when unknown), roaming and carrier name. */
public final class SimSubscription {
    public final Integer mcc;
    public final Integer mnc;
    public final boolean roaming;
    public final String carrierName;

    public SimSubscription(Integer mcc, Integer mnc, boolean roaming, String carrierName) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.roaming = roaming;
        this.carrierName = carrierName;
    }
}
