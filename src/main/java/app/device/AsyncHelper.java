package app.device;

import core.UpdateCallback;

final class AsyncHelper {

    /** Starts the collector's update task unless it holds a fresh value, which is kept. */
    static void execute(AsyncCollector collector, UpdateCallback callback) {
        if (collector.readCache() != null) {
            if (callback != null) {
                callback.onResult(collector.getSignalType());
            }
            return;
        }
        collector.createUpdateTask(callback).run();
    }
}
