package r0;

public final class e_2 {

    static {
        c_2.c_3.a_2 holder = c_2.c_3.a;
    }

    /**
     * The call is ignored, so every call shares one listener.
     */
    public static c_2 a(b1.g_2 call) {
        return c_2.e;
    }
}
