package textutils;

public final class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The text as JSON can read it: without the white space around it.
     */
    public static String sanitize(String text) {
        return text.trim();
    }
}
