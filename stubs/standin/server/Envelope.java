/*
 * Stand-in for the broker's servers (not the broker's code): opens the request envelope that the
 * app's SkRequestSender posts ({"DFTRequest":{"skReq":Base64}}) and seals the reply in the
 * layout its parseResponse reads ({"skResType":Base64 int, "skRes":Base64}).
 *
 * Request, after Base64: [int n][n bytes]. Those bytes are, by type:
 *   2: header fields, [int len][payload]            (header: channel, transcode, reqid, type)
 *   1: AES-GCM(session key) of the type 2 bytes
 *   7: [int len][channel, aesKey=RSA(stand-in public key, client key)] [int len][AES-GCM(client
 *      key) of the header (transcode, reqid, type; no channel) and [int len][payload]]
 * Reply skRes: type 2: [int len][inner]; type 1: [int len][AES-GCM(client key, inner)];
 *   type 7: [int len][RSA(client public key, new session key)][int len][AES-GCM(client key,
 *   inner)]. The app opens every reply with its own key (AesGcmUtil.decrypt) and seals later
 *   type 1 requests with the session key. Inner: int time, int sequence, int application id,
 *   string reqid, int error code, [int len][payload]. Type 4 (scrip masters): skRes is the inner
 *   block LZMA-compressed.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Envelope {

    /** The app's channel code for Android (AppChannel.MOBILE_AND). */
    public static final int CHANNEL_ANDROID = 10021;

    /** The fixed GCM nonce the app uses with every key (its AppConstants.gcmIv). */
    static byte[] gcmIv = "909090909090".getBytes(StandardCharsets.US_ASCII);

    private final PrivateKey privateKey;
    private int sequence;

    public Envelope(Path privateKeyFile) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(Files.readString(privateKeyFile).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** One decoded request. */
    public static final class Request {
        public int type;
        public int channel;
        public int transcode;
        public String reqId;
        public byte[] payload;
        /** The key the client sent RSA-wrapped (type 7). */
        public byte[] clientKey;
        /** The session whose key opened a type 1 request. */
        public Session session;
    }

    /** Thrown when the envelope can't be opened; carries the error code to answer with. */
    public static final class Refused extends Exception {
        public final int errorCode;

        Refused(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    /**
     * Opens a posted body. Type 1 requests are tried with the caller's session first, then with
     * every other open session, since GCM only opens under the right key.
     */
    public Request open(String body, Session preferred, Collection<Session> sessions) throws Refused {
        byte[] outer;
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            outer = Base64.getDecoder().decode(json.getAsJsonObject("DFTRequest").get("skReq").getAsString());
        } catch (RuntimeException e) {
            throw new Refused(101, "not an skReq envelope");
        }
        Wire.In in = new Wire.In(outer);
        byte[] block;
        try {
            block = in.block();
        } catch (RuntimeException e) {
            throw new Refused(101, "bad outer length");
        }
        Request plain = tryPlain(block);
        if (plain != null) {
            return plain;
        }
        Request wrapped = tryRsaWrapped(block);
        if (wrapped != null) {
            return wrapped;
        }
        if (preferred != null) {
            Request r = tryKey(block, preferred);
            if (r != null) {
                return r;
            }
        }
        for (Session s : sessions) {
            Request r = tryKey(block, s);
            if (r != null) {
                return r;
            }
        }
        throw new Refused(1016, "no session key opens this request");
    }

    private static Request tryPlain(byte[] block) {
        try {
            Wire.In in = new Wire.In(block);
            Request r = new Request();
            r.channel = in.i32();
            if (r.channel != CHANNEL_ANDROID) {
                return null;
            }
            readHeader(in, r);
            return r;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** transcode, reqid, type, then the length-prefixed payload, ending exactly at the end. */
    private static void readHeader(Wire.In in, Request r) {
        r.transcode = in.i32();
        r.reqId = in.str();
        r.type = in.i32();
        r.payload = in.block();
        if (in.remaining() != 0) {
            throw new IllegalArgumentException("trailing bytes");
        }
    }

    private Request tryRsaWrapped(byte[] block) throws Refused {
        byte[] wrapper;
        byte[] cipherText;
        try {
            Wire.In in = new Wire.In(block);
            wrapper = in.block();
            cipherText = in.block();
            if (in.remaining() != 0) {
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        String aesKeyText;
        int channel;
        try {
            Wire.In w = new Wire.In(wrapper);
            channel = w.i32();
            aesKeyText = w.str();
        } catch (RuntimeException e) {
            return null;
        }
        byte[] clientKey;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            clientKey = rsa.doFinal(Base64.getUrlDecoder().decode(aesKeyText.trim()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Not wrapped with our public key: the app then retries with its other key.
            throw new Refused(1015, "aesKey not wrapped with the stand-in's public key");
        }
        try {
            Request r = new Request();
            readHeader(new Wire.In(aes(Cipher.DECRYPT_MODE, clientKey, cipherText)), r);
            r.channel = channel;
            r.clientKey = clientKey;
            return r;
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Refused(1016, "body not sealed with the wrapped key");
        }
    }

    private static Request tryKey(byte[] block, Session s) {
        try {
            Request r = new Request();
            Wire.In in = new Wire.In(aes(Cipher.DECRYPT_MODE, s.sessionKey, block));
            r.channel = in.i32();
            readHeader(in, r);
            r.session = s;
            return r;
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    static byte[] aes(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, gcmIv));
        return c.doFinal(data);
    }

    /**
     * Seals a reply. Type 7 hands the client a new session key (wrapped with the public key the
     * client sent); types 7 and 1 seal the body with the client's own key; anything else goes
     * plain.
     */
    public String seal(int type, String reqId, int errorCode, byte[] payload, Session session,
                       PublicKey clientPublicKey) throws GeneralSecurityException {
        byte[] inner = new Wire.Out()
                .i32((int) (System.currentTimeMillis() / 1000L))
                .i32(nextSequence())
                .i32(CHANNEL_ANDROID)
                .str(reqId)
                .i32(errorCode)
                .block(payload)
                .toBytes();
        Wire.Out res = new Wire.Out();
        if (type == 7) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, clientPublicKey);
            res.block(rsa.doFinal(session.sessionKey));
            res.block(aes(Cipher.ENCRYPT_MODE, session.clientKey, inner));
        } else if (type == 1) {
            res.block(aes(Cipher.ENCRYPT_MODE, session.clientKey, inner));
        } else if (type == 4) {
            res.bytes(lzma(inner));
        } else {
            type = 2;
            res.block(inner);
        }
        JsonObject json = new JsonObject();
        json.addProperty("skResType", Base64.getEncoder().encodeToString(new Wire.Out().i32(type).toBytes()));
        json.addProperty("skRes", Base64.getEncoder().encodeToString(res.toBytes()));
        return json.toString();
    }

    /** The .lzma form the app's decompressLzma reads (reply type 4: no length prefix). */
    private static byte[] lzma(byte[] data) {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (org.tukaani.xz.LZMAOutputStream z = new org.tukaani.xz.LZMAOutputStream(out,
                    new org.tukaani.xz.LZMA2Options(), data.length)) {
                z.write(data);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized int nextSequence() {
        return ++sequence;
    }

    /** Reads the X.509 public key the app sends as URL-safe Base64 (its "publickey"/"pKy"). */
    public static PublicKey publicKey(String urlSafeBase64) throws GeneralSecurityException {
        byte[] der = Base64.getUrlDecoder().decode(urlSafeBase64.trim());
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
