/*
 * Encrypts and decrypts bytes with AES/ECB/PKCS5Padding, using a string's bytes directly as the
 * key. Every method catches any Throwable, prints it and returns null, so callers must check for
 * null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static byte[] encryptString(String base64, String seed) {
        try {
            // Only the text is encoded as UTF-8 here; encrypt encodes the key string with the
            // platform default charset.
            return encrypt(base64.getBytes("utf-8"), seed);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public static byte[] encrypt(byte[] contentData, String seed) {
        try {
            // The key bytes must number 16, 24 or 32; any other length makes init throw, which
            // ends in a null result.
            SecretKeySpec key = new SecretKeySpec(seed.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(contentData);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public static byte[] decrypt(byte[] content, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }
}
