package parts.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import java.net.ServerSocket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppConstants;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.twofa2.KeyStoreManager;
import standin.server.StandInServer;

/** SkRequestSender's envelopes through Retrofit to the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerRequestTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
    }

    static final class Reply implements SkRequestSender.ResponseListener {
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        byte[] data;
        String error;

        @Override
        public void onData(int errorCode, byte[] respose) {
            code = errorCode;
            data = respose;
            done.countDown();
        }

        @Override
        public void onError(String errMess) {
            error = errMess;
            done.countDown();
        }

        Reply await() throws InterruptedException {
            start.Launch.waitFor("the reply", () -> done.getCount() == 0);
            return this;
        }
    }

    private static Reply send(LinkedHashMap<String, Object> params, int transCode, String url, int type) throws Exception {
        Reply reply = new Reply();
        new SkRequestSender(RuntimeEnvironment.getApplication(), params, transCode, url, reply).sendPostRequest(type);
        return reply.await();
    }

    private static LinkedHashMap<String, Object> feed(String keys) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("longreq", 1L);
        params.put("digits", 1);
        params.put("data", keys);
        return params;
    }

    @Test
    public void sessionStartGivesTheKeyThatSealsLaterRequests() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair device = generator.generateKeyPair();
        KeyStoreManager.privateKey = device.getPrivate();
        AppConstants.aesKey = new byte[32];
        new SecureRandom().nextBytes(AppConstants.aesKey);
        AppConstants.sessionKey = null;

        LinkedHashMap<String, Object> session = new LinkedHashMap<>();
        session.put("custId", 0L);
        session.put("loginid", "GUEST");
        session.put("IMIE", "device-1");
        session.put("version", "esam1.0.49");
        session.put("pKy", Base64.encodeToString(device.getPublic().getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE));
        session.put("ip", "");
        session.put("mobile", "");
        Reply started = send(session, 2006, "https://mobile.example/skleap/service/session/registerSession", 7);
        assertEquals(null, started.error);
        assertEquals(ErrorCode.ERR_CODE_SUCCESS.getValue(), started.code);
        assertNotNull(AppConstants.sessionKey);

        Reply quote = send(feed("11:1001"), 3005, "https://trading.example/skleap/service/feed/getLeapFeed/", 1);
        assertEquals(null, quote.error);
        assertEquals(ErrorCode.ERR_CODE_SUCCESS.getValue(), quote.code);
        assertEquals(1, new ByteReader(quote.data).readInt());
    }

    @Test
    public void aPlainRequestForNothingKnownComesBackAsNoRecord() throws Exception {
        Reply reply = send(feed("99:1"), 3005, "https://trading.example/skleap/service/feed/getLeapFeed/", 2);
        assertEquals(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue(), reply.code);
        assertEquals(0, reply.data.length);
    }

    @Test
    public void noServerListeningIsReportedAsATimeOut() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(ServiceLocator.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        Reply reply = send(feed("11:1001"), 3005, "https://trading.example/skleap/service/feed/getLeapFeed/", 2);
        assertEquals("Connection timeout, please try again", reply.error);
    }
}
