package common;

import java.nio.charset.StandardCharsets;

import app.util.Md5Utils;

public final class Strings {

    /**
     * A file-name-safe digest of the text: its MD5 in lowercase hex.
     */
    public static String encode(String text) {
        return Md5Utils.md5(text.getBytes(StandardCharsets.UTF_8), false);
    }
}
