/*
 * Server certificate check in two steps. Every platform default X509 trust manager must accept the
 * chain, and the leaf certificate's encoded public key must equal one of the pinned byte arrays
 * given to the constructor. A failure in either step ends in CertificateException; a null or empty
 * chain throws IllegalArgumentException before any check runs.
 */
package app.dialog;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager implements X509TrustManager {
    public static PinningTrustManager instance;
    public ArrayList<byte[]> pinnedKeys;

    public PinningTrustManager(byte[]... pinnedKeys) {
        // With no pins, every server check ends in CertificateException.
        this.pinnedKeys = new ArrayList<>();
        this.pinnedKeys.addAll(Arrays.asList(pinnedKeys));
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain,
                                         String authType) throws CertificateException {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null)
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");

        if (!(chain.length > 0))
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default certificate store.
            tmf.init((KeyStore) null);

            for (TrustManager trustManager : tmf.getTrustManagers())
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
        } catch (Exception e) {
            // Any rejection or setup error from the default managers is rethrown as
            // CertificateException.
            throw new CertificateException(e.toString());
        }

        RSAPublicKey serverPublicKey = null;
        // A leaf key that isn't RSA makes this cast throw ClassCastException, which is outside the
        // try above.
        serverPublicKey = (RSAPublicKey) chain[0].getPublicKey();

        // The leaf certificate's public key must match one of the pinned keys
        boolean pinnedKeyMatchFound = false;
        for (int i = 0; i < pinnedKeys.size(); i++) {
            byte[] publicKey = pinnedKeys.get(i);
            // getEncoded() returns the X.509 SubjectPublicKeyInfo bytes, so the pins must be in
            // that form.
            if (Arrays.equals(publicKey, serverPublicKey.getEncoded())) {
                pinnedKeyMatchFound = true;
                break;
            }
        }

        if (!pinnedKeyMatchFound)
            throw new CertificateException("Not trusted Pinning");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no acceptable issuers.
        return new X509Certificate[0];
    }
}
