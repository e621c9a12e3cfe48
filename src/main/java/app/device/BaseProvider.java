package app.device;

/** Builds one part of the signal component from the shared instances. */
public abstract class BaseProvider<T> {
    private final CacheStore cacheStore;

    protected BaseProvider(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    protected abstract T build();

    protected <X> X get(Class<X> type) {
        return cacheStore.get(type);
    }
}
