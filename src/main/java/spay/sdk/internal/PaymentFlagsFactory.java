/*
 * Dagger factory for PaymentFlags. AppComponent wraps it in DoubleCheck, so a component creates
 * only one PaymentFlags.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFlagsFactory implements Factory {

    public final BnplModule bnplModule;

    public PaymentFlagsFactory(BnplModule bnplModule) {
        this.bnplModule = bnplModule;
    }

    @Override
    public Object get() {
       // Every get() builds a new PaymentFlags through Preconditions.checkNotNullFromProvides.
       return Preconditions.checkNotNullFromProvides(new PaymentFlags());
    }
}
