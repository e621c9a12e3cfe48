package app.device;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

import api.ResultCallback;
import api.SignalType;

import java.io.Serializable;
import java.util.Set;

class PlayProtectSignal extends AbstractSignal<Integer> implements AsyncCollector, CachedIdentifier {
    private final Context context;
    private final DataStore store;

    PlayProtectSignal(Context context, DataStore store) {
        super(SignalType.GooglePlayProtect);
        this.context = context;
        this.store = store;
    }

    @Override
    protected Integer readValue() {
        checkAsync(null);
        Integer result = (Integer) loadCached();
        if (result == null)
            throw new NotAvailableException(StringDecoder.decode(new byte[]{}));
        return result;
    }

    @Override
    public Serializable loadCached() {
        return SignalCacheHelper.readCache(this);
    }

    @Override
    public UpdateTask startVerifyApps(ResultCallback callback) {
        return new UpdateTask() {
            @Override
            public void run() {
                saveValue(null);

                Context appContext = context;
                Task<SafetyNetApi.VerifyAppsUserResponse> verifyAppsTask = SafetyNet.getClient(appContext).isVerifyAppsEnabled();
                verifyAppsTask.addOnFailureListener(e -> handleFailure(callback, e));
                verifyAppsTask.addOnCompleteListener(AsyncCollector.EXECUTOR, task -> handleResult(callback, task));
            }

            private void handleFailure(ResultCallback callback, Exception e) {
                if (callback != null)
                    callback.onResult(getSignalType());
            }

            private void handleResult(ResultCallback callback, @SuppressWarnings("rawtypes") Task task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    SafetyNetApi.VerifyAppsUserResponse result = (SafetyNetApi.VerifyAppsUserResponse) task.getResult();
                    saveValue(result.isVerifyAppsEnabled() ? 1 : 0);
                }

                if (callback != null)
                    callback.onResult(getSignalType());
            }
        };
    }

    @Override
    public void checkAsync(ResultCallback callback) {
        AsyncHelper.check(this, callback);
    }

    @Override
    public Serializable readCacheAt(long milliseconds) {
        return SignalCacheHelper.readCacheAt(this, milliseconds);
    }

    @Override
    public Set<String> getRequiredPermissions() {
        return SetHelper.setOf(new String[]{});
    }

    @Override
    public DataStore getStore() {
        return store;
    }

    @Override
    public void saveValue(Serializable value) {
        SignalCacheHelper.saveValue(this, value);
    }
}
