/*
 * Gets an RSA key pair for the given alias from the Android keystore, generating one when the
 * alias is missing or reading it fails. The constructor only configures the generator. loadKeyPair
 * then either reads the stored pair or runs RsaKeyGenerationTask, and in both cases fills
 * publicKey and the static privateKey before calling the KeyStoreCallback. Keys are therefore set
 * only once onReady runs.
 */
package app.twofa2;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

public final class KeyStoreManager {

    /**
     * Static, so every instance shares the last loaded or generated private key, while publicKey
     * belongs to each instance.
     */
    public static PrivateKey privateKey = null;

    public PublicKey publicKey = null;

    /**
     * Keystore entry name used to look up an existing pair and, through the generator spec, to
     * store a new one.
     */
    public String alias = "";

    public KeyPairGenerator keyPairGenerator;

    public KeyStore keyStore;

    public interface KeyStoreCallback {
        void onReady();
    }

    /**
     * Throws if the AndroidKeyStore provider, or RSA within it, is unavailable. apiLevel only
     * chooses the branch below API 23; the first branch checks the device's real SDK level.
     */
    public KeyStoreManager(Context context, int apiLevel, String alias) throws NoSuchAlgorithmException, NoSuchProviderException, KeyStoreException, InvalidAlgorithmParameterException {
        this.alias = alias;
        this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        this.keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // From API 23 the keys are 2048-bit with exponent F4 (65537) and ECB with PKCS#1
            // padding, matching CryptoHelper.createRsaCipher. Using the key needs no user
            // authentication.
            this.keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(false)
                    .build());
        } else if (apiLevel >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {

            // The legacy spec needs a self-signed certificate, here valid from now for 30 years,
            // with a fixed subject and serial number 10.
            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();
            end.add(Calendar.YEAR, 30);

            keyPairGenerator.initialize(new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(new X500Principal("CN=sample_keystore"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build());
        }
    }

    public void loadKeyPair(KeyStoreCallback callback) {
        try {
            // The keystore must be loaded before containsAlias or getKey, and AndroidKeyStore
            // takes a null parameter.
            this.keyStore.load(null);
            if (this.keyStore.containsAlias(this.alias)) {
                // From API 28 the private key is read with getKey, while earlier levels read it
                // from the entry. Both take the public key from the stored certificate.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    privateKey = (PrivateKey) this.keyStore.getKey(alias, null);
                    publicKey = this.keyStore.getCertificate(this.alias).getPublicKey();
                } else {
                    KeyStore.Entry entry = this.keyStore.getEntry(this.alias, null);
                    this.publicKey = this.keyStore.getCertificate(this.alias).getPublicKey();
                    privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                }
                callback.onReady();
            } else {
                // A missing alias triggers generation, and onReady runs from the task's completion
                // callback after both keys are stored.
                new RsaKeyGenerationTask(this.keyPairGenerator, new RsaKeyGenerationTask.KeyPairCallback() {
                    @Override
                    public void onKeyPairGenerated(KeyPair keyPair) {
                        KeyStoreManager.this.publicKey = keyPair.getPublic();
                        privateKey = keyPair.getPrivate();
                        if (callback != null) {
                            callback.onReady();
                        }
                    }
                }).execute();
            }
        } catch (Exception ignored) {
            // Any exception while reading, such as an entry of another type, also falls back to
            // generating a new pair under the same alias.
            new RsaKeyGenerationTask(this.keyPairGenerator, new RsaKeyGenerationTask.KeyPairCallback() {
                @Override
                public void onKeyPairGenerated(KeyPair keyPair) {
                    KeyStoreManager.this.publicKey = keyPair.getPublic();
                    privateKey = keyPair.getPrivate();
                    if (callback != null) {
                        callback.onReady();
                    }
                }
            }).execute();
        }
    }
}
