/*
 * Formats the current time as an ISO-style UTC string such as yyyy-MM-ddTHH:mm:ssZ using one
 * formatter shared by all instances.
 */
package app.device;

import core.DataKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * UTC timestamp
 */
class TimestampInfo extends AbstractSignal<String> {
    private final static DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", 
        Locale.US);


    TimestampInfo() {
        super(DataKey.TIMESTAMP);
        // Sets the time zone on the shared static formatter, so UTC output depends on at least one
        // instance having been constructed.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    protected String collect() {
        return format.format(new Date());
    }
}
