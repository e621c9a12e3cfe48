/*
 * Swaps the %%SEND_NOW%% marker after the URL-encoded send-timestamp key in the payload for the
 * given timestamp.
 */
package r1;

import com.dynatrace.android.agent.util.Utility;

public final class SendTimestamp {

    private static final String PREFIX = Utility.urlEncode("\"dt.send_timestamp\":");

    public static String replaceSendNow(String payload, long timestamp) {
        return payload.replaceAll(PREFIX + "%%SEND_NOW%%", PREFIX + timestamp);
    }
}
