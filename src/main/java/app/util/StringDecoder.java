package app.util;

/** Hides a string: it hands its text on unchanged and decodes nothing. */
public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
