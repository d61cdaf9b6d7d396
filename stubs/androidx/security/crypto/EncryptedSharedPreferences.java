// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (security-crypto is not
// served). It is reached only with a MasterKey, which needs the device keystore; the stand-in then
// hands back the named preferences file itself, without the library's encryption.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
                                           PrefKeyEncryptionScheme keyScheme,
                                           PrefValueEncryptionScheme valueScheme) {
        if (masterKey == null) {
            throw new NullPointerException("masterKey");
        }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
