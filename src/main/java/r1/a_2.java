package r1;

import com.dynatrace.android.agent.util.Utility;

public final class a_2 {

    private static final String a = Utility.urlEncode("\"dt.send_timestamp\":");

    /**
     * Only text matching the prefix followed by %%SEND_NOW%% is replaced, and the prefix is kept.
     * The first argument to replaceAll is a regular expression.
     */
    public static String a(String jsonString, long timestamp) {
        String prefix = a_2.a;
        return jsonString.replaceAll(prefix + "%%SEND_NOW%%", prefix + timestamp);
    }
}
