package app.device;

import core.DataKey;

import java.io.Serializable;

/** A signal that could not be collected, with the value reported in its place. */
public class SignalException extends RuntimeException {
    private final String fallback;
    private final int code;

    SignalException(String msg, String fallback, int code) {
        super(msg);
        this.fallback = fallback;
        this.code = code;
    }

    /** The fallback for a key that has one, else null. */
    public Serializable valueFor(DataKey key) {
        return key.hasFallback() ? fallback : null;
    }
}
