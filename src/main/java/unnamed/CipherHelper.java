/*
 * Lazily builds one shared instance that reads its key and IV bytes from KeyProvider, after first
 * initialising that provider with a compatible context. It uses them to turn strings into Base64
 * ciphertext and back. encrypt runs javax.crypto itself, while decrypt delegates to
 * CipherUtils.decrypt. Both first convert the byte arrays to strings with
 * CipherUtils.bytesToString.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    /**
     * volatile ensures that the instance published by the double-checked locking in getInstance is
     * seen fully built by other threads.
     */
    private static volatile CipherHelper instance;

    private byte[] iv;
    private byte[] key;

    private CipherHelper(Context context) {
        // KeyProvider must be initialised before its IV and key are read on the following lines.
        KeyProvider.getInstance().init(ContextCompat.getCompatContext(context));
        KeyProvider provider = KeyProvider.getInstance();
        this.iv = provider.getIvBytes();
        this.key = provider.getKeyBytes();
    }

    public static CipherHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CipherHelper.class) {
                if (instance == null) {
                    // Passing the application context means the instance held in the static field
                    // keeps no Activity alive.
                    instance = new CipherHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * When the cached key is null or empty, this falls back to KeyProvider and reads it again on
     * every call.
     */
    private byte[] getKey() {
        return key != null && key.length > 0 ?
                key :
                KeyProvider.getInstance().getKeyBytes();
    }

    private byte[] getIv() {
        return iv != null && iv.length > 0 ?
                iv :
                KeyProvider.getInstance().getIvBytes();
    }

    /**
     * 加密
     * @param data 原文数据
     * @return 加密后的密文字符串（Base64）
     */
    public final String encrypt(String data) throws Exception {
        String ivStr = CipherUtils.bytesToString(getIv());
        String keyStr = CipherUtils.bytesToString(getKey());

        byte content[] = data.getBytes(StringDecoder.decode(""));

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivStr.getBytes(StringDecoder.decode(""))));
        byte[] finalData = cipher.doFinal(content);
        // NO_WRAP keeps the output on one line, matching the NO_WRAP decode in decrypt.
        return Base64.encodeToString(finalData, Base64.NO_WRAP);
    }

    /**
     * 解密
     * @param data 加密后的密文字符串（Base64）
     * @return 解密后的原文数据
     */
    public final String decrypt(String data) throws Exception {
        // Reverses encrypt: it Base64-decodes the text, then decrypts with the same IV and key
        // strings.
        byte[] result = CipherUtils.decrypt(CipherUtils.bytesToString(getIv()), CipherUtils.bytesToString(getKey()), Base64.decode(data, Base64.NO_WRAP));
        return new String(result, StringDecoder.decode(""));
    }
}
