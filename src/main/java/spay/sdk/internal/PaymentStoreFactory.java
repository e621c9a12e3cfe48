package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentStoreFactory implements Factory {

    public final PaymentStoreModule module;

    public PaymentStoreFactory(final PaymentStoreModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
       // Every call builds a new PaymentFlowDataStore and passes it through checkNotNullFromProvides.
       return  Preconditions.checkNotNullFromProvides(new PaymentFlowDataStore());
    }
}
