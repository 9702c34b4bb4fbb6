/*
 * Decrypts AES/CBC data with a key and IV given as strings; bytesToString turns decrypt's
 * plaintext bytes into UTF-8 text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES in CBC mode with PKCS#5 padding, key and IV given as UTF-8 text. */
public final class CipherUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CipherUtils() {
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] decrypt(String iv, String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key and IV are the UTF-8 bytes of the strings, so the key must encode to 16, 24 or
        // 32 bytes and the IV to 16, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // doFinal removes the PKCS#5 padding and throws when the data or its padding does not
        // match the key.
        return cipher.doFinal(data);
    }
}
