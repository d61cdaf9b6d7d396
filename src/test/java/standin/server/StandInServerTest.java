package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Posts envelopes built the way the app's SkRequestSender builds them (type 7 login with an
 * RSA-wrapped client key, then type 1 under the session key the reply handed over) and reads the
 * replies, sealed with the client key, the way its parseResponse and the login, order and
 * order-book readers do.
 */
public class StandInServerTest {
    private StandInServer server;
    private final KeyPair device = keyPair();
    private final byte[] clientKey = new byte[32];
    private byte[] sessionKey;
    private String token = "";

    @Before
    public void start() throws Exception {
        clientKey[0] = 7;
        server = StandInServer.startInProcess();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginChecksPasswordThenOrderShowsInOrderBook() throws Exception {
        assertEquals(5, login("wrong").getInt(8));
        ByteBuffer ok = login("Stand@123");
        assertEquals(100, ok.getInt(8));
        assertTrue(text(ok, 12 + 2 + ok.getShort(12)).contains("CUSTOMER_ID=100001"));

        Wire.Out order = new Wire.Out().i16(11).i64(100001).str("STANDIN1").i32(1).str("ALPHAIND").i8('0')
                .i16(1).i64(10).i32(0);
        ByteBuffer placed = post("order/leapPlaceOrderToExchange", 1, 3009,
                new Wire.Out().i64(0b111111111).i32(9).block(order.toBytes()).toBytes());
        placed.get();
        String ref = text(placed, placed.position());

        ByteBuffer book = post("report/getOrderReport", 1, 3008, new Wire.Out().str(" ").str("STANDIN1")
                .i64(100001).i16(0).str("").str("").i32(9018).str("").i64(1).i32(1).toBytes());
        assertEquals(1, book.getInt());
        book.getInt();
        book.getLong();
        assertEquals("ALPHAIND", text(book, book.position()));
        assertTrue(new String(book.array(), StandardCharsets.UTF_8).contains(ref));
    }

    private ByteBuffer login(String password) throws Exception {
        String pub = Base64.getUrlEncoder().encodeToString(device.getPublic().getEncoded());
        Wire.Out p = new Wire.Out().i64(0).str("standin1").str("imei").str(password).str("esam1.0.49").str(pub);
        for (int i = 0; i < 7; i++) {
            p.str("");
        }
        return post("customer/leapLogin", 7, 2000, p.toBytes());
    }

    /** SkRequestSender.buildRequestJson and parseResponse, in short. */
    private ByteBuffer post(String path, int type, int transcode, byte[] payload) throws Exception {
        Wire.Out auth = new Wire.Out();
        if (type != 7) {
            auth.i32(Envelope.CHANNEL_ANDROID);
        }
        byte[] merged = auth.i32(transcode).str("req-" + transcode).i32(type).block(payload).toBytes();
        byte[] key = type == 1 ? sessionKey : clientKey;
        if (type != 2) {
            merged = Envelope.aes(Cipher.ENCRYPT_MODE, key, merged);
        }
        if (type == 7) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                    Base64.getMimeDecoder().decode(Files.readString(StandInServer.dataDir().resolve("standin-rsa-public.b64")).trim()))));
            byte[] wrapper = new Wire.Out().i32(Envelope.CHANNEL_ANDROID)
                    .str(Base64.getUrlEncoder().encodeToString(rsa.doFinal(key))).toBytes();
            merged = new Wire.Out().block(wrapper).block(merged).toBytes();
        }
        String body = "{\"DFTRequest\":{\"skReq\":\"" + Base64.getEncoder().encodeToString(new Wire.Out().block(merged).toBytes()) + "\"}}";
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "skleap/service/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-SKAuth", token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        JsonObject json = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        token = c.getHeaderField("X-SKAuth");
        int resType = ByteBuffer.wrap(Base64.getDecoder().decode(json.get("skResType").getAsString())).getInt();
        Wire.In res = new Wire.In(Base64.getDecoder().decode(json.get("skRes").getAsString()));
        if (resType == 7) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, device.getPrivate());
            sessionKey = rsa.doFinal(res.block());
        }
        assertEquals(type, resType);
        Wire.In inner = new Wire.In(Envelope.aes(Cipher.DECRYPT_MODE, clientKey, res.block()));
        inner.i32();
        inner.i32();
        inner.i32();
        assertEquals("req-" + transcode, inner.str());
        inner.i32();
        return ByteBuffer.wrap(inner.block());
    }

    private static String text(ByteBuffer b, int at) {
        return new String(b.array(), at + 2, b.getShort(at), StandardCharsets.UTF_8);
    }

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
