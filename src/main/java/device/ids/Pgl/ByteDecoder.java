package device.ids.Pgl;

import java.nio.charset.StandardCharsets;

final class ByteDecoder {

    /** The text's bytes, handed on unchanged: the hidden text stays hidden. */
    static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
