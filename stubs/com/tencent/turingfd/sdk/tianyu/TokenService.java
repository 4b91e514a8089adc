package com.tencent.turingfd.sdk.tianyu;

import java.security.SecureRandom;

/**
 * Stand-in for the security service that issues TSec tokens (not rebuilt): it issues a fresh random
 * token per request, or fails while it is marked unavailable.
 */
public final class TokenService {
    public static volatile boolean available = true;
    private static final SecureRandom random = new SecureRandom();

    /** Blocks like a network call; throws when the service cannot issue a token. */
    public static String issueToken() throws Exception {
        if (!available) {
            throw new Exception("security service unavailable");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }
}
