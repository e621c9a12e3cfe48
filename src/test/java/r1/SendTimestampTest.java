/*
 * Checks that SendTimestamp.replaceSendNow puts the send time in place of the %%SEND_NOW%% macro
 * only where it follows the URL-encoded "dt.send_timestamp": prefix, leaving a bare macro
 * untouched.
 */
package r1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SendTimestampTest {

    @Test
    public void sendNowMacroAfterTheEncodedPrefixBecomesTheSendTime() {
        String prefix = "%22dt.send_timestamp%22%3A";
        String payload = "a=1&" + prefix + "%%SEND_NOW%%&b=%%SEND_NOW%%";

        assertEquals("a=1&" + prefix + "1700000000123&b=%%SEND_NOW%%",
            SendTimestamp.replaceSendNow(payload, 1700000000123L));
    }
}
