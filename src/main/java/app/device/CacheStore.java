package app.device;

/** Instances the providers share, looked up by type. */
public interface CacheStore {
    <T> T get(Class<T> type);
}
