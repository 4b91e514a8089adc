/*
 * Static entry point that returns the hex MD5 of the bytes, using a new Md5Hasher for each call.
 */
package app.util;

public class Md5Utils {
    public static String md5(byte[] bytes, boolean upperCase) {
        return new Md5Hasher().md5(bytes, upperCase);
    }
}
