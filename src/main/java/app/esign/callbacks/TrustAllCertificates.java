/*
 * An X509TrustManager that, despite its name, hands every client and server check to the
 * platform's default trust manager. A helper installs it process-wide as the default
 * HttpsURLConnection socket factory.
 */
package app.esign.callbacks;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificates implements X509TrustManager {
    /**
     * A shared empty array, so getAcceptedIssuers advertises no issuers.
     */
    public final static X509Certificate[] acceptedIssuers = new X509Certificate[0];

    /**
     * Created once by trustAllHosts and reused on later calls.
     */
    public static TrustManager[] trustManagers;

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {

        return acceptedIssuers;
    }

    // Verifies certificates against the platform's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {

        // A null KeyStore makes the factory use the system default trust store; a new factory is
        // built on every check.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only if the factory offered no X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }

    public static void trustAllHosts() {

        if (trustManagers == null) {
            trustManagers = new TrustManager[]{ new TrustAllCertificates() };
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // The TLS context is built from the single manager above with a fresh SecureRandom.
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch ( NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        // This changes the default for every HttpsURLConnection opened afterwards in the process,
        // not only for the calls made here.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }
}
