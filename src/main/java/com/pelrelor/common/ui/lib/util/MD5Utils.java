/*
 * Hashes text with MessageDigest MD5 and writes each digest byte as two hex digits.
 */
package com.pelrelor.common.ui.lib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters.
 */
public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * MD5 of the UTF-8 bytes of str; null counts as "".
     */
    public static String getMd5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // High nibble first: byte 0x0f becomes "0f", so a leading zero is kept in every
                // pair, and the & 0xf masks undo the sign extension of negative bytes.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
