/*
 * Stand-in for the broker's servers (not the broker's code): one app session, opened by a type 7
 * request. The app seals its type 1 requests with the session key and opens the replies with its
 * own key. The token goes back in the X-SKAuth reply header and the app sends it on later
 * requests.
 */
package standin.server;

import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.UUID;

public final class Session {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String token = UUID.randomUUID().toString();
    public final byte[] sessionKey = new byte[32];
    /** The client's own key, sent RSA-wrapped in the type 7 request that opened the session. */
    public byte[] clientKey;
    public PublicKey clientPublicKey;
    public String deviceId = "";
    /** Set once a login with the configured client id and password succeeded. */
    public boolean loggedIn;

    public Session() {
        RANDOM.nextBytes(sessionKey);
    }
}
