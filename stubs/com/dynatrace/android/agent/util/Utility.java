/*
 * Stand-in for the mobile monitoring agent's helper class (com.dynatrace.android.agent.util.Utility):
 * only the URL-encoding the SDK's payload helper (r1) calls.
 */
package com.dynatrace.android.agent.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class Utility {

    private Utility() {
    }

    /** Encodes text as application/x-www-form-urlencoded UTF-8. */
    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
