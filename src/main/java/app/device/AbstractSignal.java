package app.device;

import core.DataKey;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/** A device signal: collects one value reported under its key. */
public abstract class AbstractSignal<T extends Serializable> {
    private final DataKey signalType;

    AbstractSignal(DataKey signalType) {
        this.signalType = signalType;
    }

    /** Reads the value; throws a SignalException when it cannot be had. */
    protected abstract T collect();

    public T collectBatch() {
        return collect();
    }

    public DataKey getSignalType() {
        return signalType;
    }

    public Set<String> getRequiredPermissions() {
        return Collections.emptySet();
    }
}
