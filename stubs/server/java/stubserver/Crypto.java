package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's own side of the wire format (written apart from the app's classes, so a fault in
 * those shows): AES/ECB/PKCS5Padding with the UTF-8 bytes of the setting aes.key, as Base64 text;
 * the request signature is the lower-case hex MD5 of k1=v1&k2=v2… over the sorted parameters.
 */
public final class Crypto {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private Crypto() {
    }

    private static SecretKeySpec key() {
        String key = StubServer.setting("aes.key", null);
        if (key == null) {
            throw new IllegalStateException("aes.key is not set");
        }
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * Throws IllegalArgumentException for text that is not cipher text under the key.
     */
    public static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not AES cipher text", e);
        }
    }

    /**
     * The signature of a decrypted body: nulls left out, strings as they are, numbers and booleans
     * as their JSON text, arrays and objects as their JSON; the two key-list headers, when sent,
     * are signed as parameters of their own name.
     */
    public static String sign(JsonObject params, String complexParams, String complexArrayParams) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                signed.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : StubServer.GSON.toJson(value));
            }
        }
        if (complexParams != null && !complexParams.isEmpty()) {
            signed.put("xtapi-validate-complex-params", complexParams);
        }
        if (complexArrayParams != null && !complexArrayParams.isEmpty()) {
            signed.put("xtapi-validate-complex-array-params", complexArrayParams);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
