package app.device;

import java.nio.charset.StandardCharsets;

/** Gives the bytes' own text back unchanged: nothing is decoded. */
final class StringDecoder {

    static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
