package device.ids.Pgl;

final class StringUtil {

    /** The text without surrounding white space; null reads as "". */
    static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
