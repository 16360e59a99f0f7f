package com.pelrelor.common.ui.lib.util;

import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding over UTF-8 text, the cipher text written as standard Base64 without line
 * breaks. The key is the UTF-8 bytes of the setting aes.key (16, 24 or 32 bytes): the Java system
 * property, else src/main/resources/backend.properties. Its only Android class, Base64, is plain
 * Java, so the backend replacement can use it too.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESUtils() {
    }

    private static SecretKeySpec key() {
        String key = System.getProperty("aes.key");
        if (key == null) {
            Properties props = new Properties();
            try (InputStream in = AESUtils.class.getResourceAsStream("/backend.properties")) {
                if (in != null) {
                    props.load(in);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read backend.properties", e);
            }
            key = props.getProperty("aes.key");
        }
        if (key == null) {
            throw new IllegalStateException("aes.key is not set");
        }
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static String aesEncrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] bytes = cipher.doFinal((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * null or blank gives ""; text that is not cipher text under the key is returned unchanged
     * (for example a plain error page).
     */
    public static String aesDecrypt(String content) {
        if (content == null || content.trim().isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            return content;
        }
    }
}
