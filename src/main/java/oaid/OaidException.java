/*
 * Unchecked exception for OAID failures, built from either a message or a cause.
 */
package oaid;

/**
 * OAID异常类
 */
@SuppressWarnings("serial")
public final class OaidException extends RuntimeException {

    public OaidException(String message) {
        super(message);
    }

    public OaidException(Throwable cause) {
        super(cause);
    }

}
