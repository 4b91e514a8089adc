package app.stringutil;

public final class StringOffsetHelper {

    /**
     * Moves each character of the text by the offset; an offset of 0 leaves the text as it is.
     */
    public static String offset(String text, int offset) {
        if (offset == 0) return text;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            out.append((char) (text.charAt(i) + offset));
        }
        return out.toString();
    }
}
