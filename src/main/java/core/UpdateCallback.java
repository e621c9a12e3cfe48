package core;

/** Told which signal has finished an asynchronous update. */
public interface UpdateCallback {
    void onResult(DataKey key);
}
