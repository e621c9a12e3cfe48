package r0;

import coil.request.ImageRequest;

public final class e_2 {

    static {
        c_2.c_3.a_2 holder = c_2.c_3.a;
    }

    /**
     * The call is ignored, so every call shares one listener.
     */
    public static c_2 a(ImageRequest call) {
        return c_2.e;
    }
}
