/*
 * Holds RSA helpers for the two-factor login code. They check for fingerprint hardware and
 * enrolled fingerprints, build RSA ciphers from a given key, and load a server public key chosen
 * by the stored "use_other_ssl" preference. The singleton keeps the last loaded key in publicKey,
 * and loadPublicKey keeps it when the preference names neither key.
 */
package app.twofa2;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyProperties;

import app.core.AppConstants;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class CryptoHelper
{
    /**
     * Created lazily on the first getInstance call and shared by every caller after that.
     */
    public static CryptoHelper instance = null;
    public PublicKey publicKey = null;

    public static CryptoHelper getInstance()
    {
        if (instance == null)
        {
            instance = new CryptoHelper();
        }
        return instance;
    }

    /**
     * Returns false below API 23, when context is null, or when no fingerprint service is
     * returned; otherwise it reports whether the sensor exists.
     */
    public static boolean isFingerprintHardwareDetected(Context context)
    {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            FingerprintManager fingerprintManager = (context != null) ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
            fingerprintManager = (fingerprintManager != null) ? fingerprintManager : null;
            return fingerprintManager != null && fingerprintManager.isHardwareDetected();
        }
        return false;
    }

    /**
     * Uses the same guards as isFingerprintHardwareDetected, but reports whether at least one
     * fingerprint is enrolled.
     */
    public static boolean hasEnrolledFingerprints(Context context)
    {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            FingerprintManager fingerprintManager = (context != null) ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
            fingerprintManager = (fingerprintManager != null) ? fingerprintManager : null;
            return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        }
        return false;
    }

    /**
     * Builds the transformation "RSA/ECB/PKCS1Padding" from the keystore constants, matching the
     * block mode and padding KeyStoreManager gives its key. The cipher is set up to encrypt when
     * inEncryptMode is true and to decrypt otherwise. Any failure, such as a key unfit for the
     * mode, yields null, so callers must check the result.
     */
    public static Cipher createRsaCipher(Key key, boolean inEncryptMode)
    {
        Cipher cipher2Return = null;

        try
        {
            String encryptionAlgorithm = KeyProperties.KEY_ALGORITHM_RSA;
            String blockMode = KeyProperties.BLOCK_MODE_ECB;
            String paddingAlgorithm = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;

            int opMode = !inEncryptMode ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
            String transformation = String.format("%s/%s/%s", encryptionAlgorithm, blockMode, paddingAlgorithm);

            cipher2Return = Cipher.getInstance(transformation);
            cipher2Return.init(opMode, key);
        }
        catch (Exception ignored)
        {
            return null;
        }

        return  cipher2Return;
    }

    public PublicKey loadPublicKey(Context context)
    {
        try
        {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Preference "1" selects RSA_PUBLIC_KEY_1 and "2" selects RSA_PUBLIC_KEY_2, compared
            // without case.
            String useOtherSsl = CommonSharedPrefs.getInstance(context).commonPrefs.getString("use_other_ssl", "0");
            if (useOtherSsl.equalsIgnoreCase("1")) {
                publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(AppConstants.RSA_PUBLIC_KEY_1));
            } else if (useOtherSsl.equalsIgnoreCase("2")) {
                publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(AppConstants.RSA_PUBLIC_KEY_2));
            }
            // With any other value, publicKey keeps what an earlier call stored. Only when nothing
            // was stored is key 1 loaded and the preference reset to "0". A parse failure returns
            // null.
            if (publicKey == null) {
                keyFactory = KeyFactory.getInstance("RSA");
                publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(AppConstants.RSA_PUBLIC_KEY_1));
                CommonSharedPrefs.getInstance(context).saveUseOtherSsl("0");
            }
        }
        catch (Exception ignored)
        {
            return null;
        }

        return this.publicKey;
    }
}
