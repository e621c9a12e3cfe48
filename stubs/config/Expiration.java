// Stand-in for the device-signal SDK's cache lifetime of a stored key value.
package config;

import java.util.concurrent.TimeUnit;

public enum Expiration {
    TWO_DAYS(TimeUnit.DAYS.toMillis(2));

    private final long millis;

    Expiration(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
