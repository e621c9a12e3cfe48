package app.device;

import core.UpdateCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A cached signal whose value is refreshed by a task in the background. */
interface AsyncCollector extends CachedSignal {
    Executor EXECUTOR = Executors.newSingleThreadExecutor();

    interface UpdateTask extends Runnable {
    }

    UpdateTask createUpdateTask(UpdateCallback callback);

    void requestUpdate(UpdateCallback callback);
}
