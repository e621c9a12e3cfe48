/*
 * Reports whether Android's Verify Apps scanning (Google Play Protect) is turned on, as 1 for on
 * and 0 for off, by asking the SafetyNet client. requestUpdate passes this signal and a callback
 * to AsyncHelper.execute, and createUpdateTask builds the task that clears the cached value,
 * starts the SafetyNet query and writes the answer back when the query completes on
 * AsyncCollector.EXECUTOR. collect reads that cache and throws NotAvailableException when nothing
 * is stored. All cache reads and writes go through SignalCacheHelper, which works with the
 * DataStore given to the constructor.
 */
package app.device;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

import core.DataKey;
import core.UpdateCallback;

import java.io.Serializable;
import java.util.Set;

class PlayProtectSignal extends AbstractSignal<Integer> implements AsyncCollector {
    private final Context context;
    private final DataStore store;

    PlayProtectSignal(Context context, DataStore store) {
        super(DataKey.GooglePlayProtect);
        this.context = context;
        this.store = store;
    }

    @Override
    protected Integer collect() {
        requestUpdate(null);
        // handleResult writes only Integer 1 or 0, so the cast matches those values, and null
        // means no result is cached.
        Integer result = (Integer) readCache();
        if (result == null)
            throw new NotAvailableException(StringDecoder.decode(new byte[]{}));
        return result;
    }

    @Override
    public Serializable readCache() {
        return SignalCacheHelper.readCache(this);
    }

    @Override
    public UpdateTask createUpdateTask(UpdateCallback callback) {
        return new UpdateTask() {
            @Override
            public void run() {
                // Clearing first means a failed query leaves the cache empty, so a later read
                // reports nothing instead of an earlier answer.
                setCachedValue(null);

                Task<SafetyNetApi.VerifyAppsUserResponse> verifyAppsTask = SafetyNet.getClient(context).isVerifyAppsEnabled();
                verifyAppsTask.addOnFailureListener(e -> handleFailure(callback, e));
                // The complete listener runs whether the task succeeds or fails, so the callback
                // is told either way.
                verifyAppsTask.addOnCompleteListener(AsyncCollector.EXECUTOR, task -> handleResult(callback, task));
            }

            private void handleFailure(UpdateCallback callback, Exception e) {
                // the complete listener below tells the callback, failures included
            }

            private void handleResult(UpdateCallback callback, Task<SafetyNetApi.VerifyAppsUserResponse> task) {
                // A successful task with a null response is handled like a failure: nothing is
                // written, and the cache stays cleared.
                if (task.isSuccessful() && task.getResult() != null) {
                    SafetyNetApi.VerifyAppsUserResponse result = task.getResult();
                    setCachedValue(result.isVerifyAppsEnabled() ? 1 : 0);
                }

                // A null callback, as collect passes, only skips the notice; the cached value has
                // already been written.
                if (callback != null)
                    callback.onResult(getSignalType());
            }
        };
    }

    @Override
    public void requestUpdate(UpdateCallback callback) {
        AsyncHelper.execute(this, callback);
    }

    @Override
    public Serializable readCacheAt(long milliseconds) {
        return SignalCacheHelper.readCacheAt(this, milliseconds);
    }

    @Override
    public Set<String> getRequiredPermissions() {
        // Returns an empty set, so this signal declares no permissions.
        return SetHelper.setOf(new String[]{});
    }

    @Override
    public DataStore getStore() {
        return store;
    }

    @Override
    public void setCachedValue(Serializable value) {
        SignalCacheHelper.writeCache(this, value);
    }
}
