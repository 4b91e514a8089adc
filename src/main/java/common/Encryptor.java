/*
 * Declares a single operation that turns a byte array into encrypted bytes.
 */
package common;

public interface Encryptor {
    byte[] encrypt(byte[] data);
}
