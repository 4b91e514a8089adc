/*
 * Computes an MD5 digest of a byte array and renders it as hex text; md5 feeds the 16-byte digest
 * into toHex with no separator.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Md5Hasher {
    private String toHex(byte[] bytes, String inSeparator, boolean upperCase) {
        final StringBuilder builder = new StringBuilder();
        try {
            for (byte item : bytes) {
                // Masking with 0xff maps the signed byte to 0..255, so -1 becomes ff rather than
                // ffffffff.
                String bitStr = Integer.toHexString(item & 0xff);

                if (upperCase) {
                    bitStr = bitStr.toUpperCase();
                }

                // Pads values below 16 to two digits (0x0a gives 0a), so each byte takes exactly
                // two characters and the MD5 text is 32 long.
                if (bitStr.length() == 1) {
                    builder.append("0");
                }

                builder.append(bitStr);
                // The separator follows every byte, including the last one.
                builder.append(inSeparator);
            }
        } catch (Exception e) {
            Logger.error("Security", "toHexString is error");
        }
        return builder.toString();
    }

    public String md5(byte[] bytes, boolean upperCase) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            return toHex(messageDigest.digest(), "", upperCase);
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
