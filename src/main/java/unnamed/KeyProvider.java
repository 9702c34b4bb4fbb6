/*
 * Provides a per-install 16-character key and IV as UTF-8 bytes. Init loads both from the
 * cipher_keys preferences file; if either is missing, it makes new values for both and saves them.
 * The getters return empty arrays until init has run. All access is synchronized on the single
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The key and IV of CipherHelper: 16 random letters and digits each, made once per install and kept in the app's
 * preferences.
 */
public final class KeyProvider {
    private static final KeyProvider INSTANCE = new KeyProvider();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private String key;
    private String iv;

    private KeyProvider() {
    }

    public static KeyProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("cipher_keys", Context.MODE_PRIVATE);
        key = prefs.getString("key", null);
        iv = prefs.getString("iv", null);
        // Both values are remade together when either is missing, so the stored key and IV always
        // come from the same call.
        if (key == null || iv == null) {
            key = random();
            iv = random();
            prefs.edit().putString("key", key).putString("iv", iv).apply();
        }
    }

    private static String random() {
        SecureRandom random = new SecureRandom();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each of the 16 picks is uniform over the 62 letters and digits, so the string
            // encodes to exactly 16 ASCII bytes.
            text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return text.toString();
    }

    public synchronized byte[] getKeyBytes() {
        return key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
    }

    public synchronized byte[] getIvBytes() {
        return iv == null ? new byte[0] : iv.getBytes(StandardCharsets.UTF_8);
    }
}
