package spay.sdk.internal;

public final class PaymentFlagsFactory implements q5.d_2 {

    public final BnplModule bnplModule;

    public PaymentFlagsFactory(BnplModule bnplModule) {
        this.bnplModule = bnplModule;
    }

    @Override
    public Object get() {
       // Every get() builds a new PaymentFlags through q5.h_2.d.
       return q5.h_2.d(new PaymentFlags());
    }
}
