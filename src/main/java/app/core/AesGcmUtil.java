/*
 * AES-GCM helpers built on javax.crypto. decrypt and encryptWithKey take their IV from
 * AppConstants and pick it by API level. encrypt builds its own key and IV from string literals
 * and returns Base64 text. Each call creates a fresh Cipher, so no state is shared between calls.
 */
package app.core;

import android.os.Build;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmUtil {

    /**
     * The argument is ciphertext with its 16-byte GCM tag appended. doFinal checks the tag and
     * throws AEADBadTagException, a BadPaddingException, when the key, IV or data don't match.
     */
    public static byte[] decrypt(byte[] plainText) throws BadPaddingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(AppConstants.aesKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // API 22 and lower use a separate IV
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, Build.VERSION.SDK_INT <= 22 ? AppConstants.legacyGcmIv : AppConstants.gcmIv);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gCMParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * This never throws. Any failure, such as a key that isn't 16, 24 or 32 bytes long, returns
     * the empty string instead.
     */
    public static String encrypt(byte[] plainText) {
        SecretKeySpec secretKey = null;
        try {
            String key = "AES_KEY_16_BYTES"; // your secret key
            byte ivKey[] = key.getBytes();
            secretKey = new SecretKeySpec(ivKey, "AES");
        } catch (Exception e) {
        }

        String encoded = "";
        try {
            Cipher ciper = Cipher.getInstance("AES/GCM/NoPadding");
            // GCMParameterSpec reads 128 as the tag length in bits, so the ciphertext is the input
            // length plus 16 bytes before Base64 encoding.
            int IV_SIZE = 128;
            byte buff[] = "909090909090".getBytes();
            GCMParameterSpec g = new GCMParameterSpec(IV_SIZE, buff);
            ciper.init(Cipher.ENCRYPT_MODE, secretKey, g);
            byte[] newEncoded = ciper.doFinal(plainText);
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            encoded = Base64.encodeToString(newEncoded, Base64.NO_WRAP);
        } catch (Exception e) {
            return encoded;
        }
        return encoded;
    }

    /**
     * The IV choice matches decrypt, so with the same key and API level this output can be passed
     * back to decrypt.
     */
    public static byte[] encryptWithKey(byte[] plainText, byte[] key) throws BadPaddingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, Build.VERSION.SDK_INT <= 22 ? AppConstants.legacyGcmIv : AppConstants.gcmIv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gCMParameterSpec);
        return cipher.doFinal(plainText);
    }
}
