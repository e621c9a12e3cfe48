package spay.sdk.internal;

public final class KeyStoreFactory implements q5.d_2 {

    public final ResultKt instantiate;

    public KeyStoreFactory(final ResultKt abstractNavigationDataStore) {
        instantiate = abstractNavigationDataStore;
    }

    @Override
    public Object get() {
       // Every call builds a new PaymentStoreImpl and passes it through q5.h_2.d.
       return  q5.h_2.d(new PaymentStoreImpl());
    }
}
