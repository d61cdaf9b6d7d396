// Stand-in for androidx.security.crypto.MasterKey (security-crypto is not served): the key lives in
// the device's Android keystore, so build() fails where no "AndroidKeyStore" provider is
// installed (as on this machine), as the library's does, and callers take their fallback.
package androidx.security.crypto;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class MasterKey {

    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    public enum KeyScheme {
        AES256_GCM
    }

    final String alias;

    MasterKey(String alias) {
        this.alias = alias;
    }

    public static final class Builder {
        private final String alias;
        private KeyScheme scheme;

        public Builder(Context context) {
            this.alias = DEFAULT_MASTER_KEY_ALIAS;
        }

        public Builder setKeyScheme(KeyScheme scheme) {
            this.scheme = scheme;
            return this;
        }

        public MasterKey build() throws GeneralSecurityException {
            if (scheme == null) {
                throw new IllegalArgumentException("build() called before setKeyScheme()");
            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            try {
                keyStore.load(null);
            } catch (java.io.IOException e) {
                throw new GeneralSecurityException(e);
            }
            return new MasterKey(alias);
        }
    }
}
