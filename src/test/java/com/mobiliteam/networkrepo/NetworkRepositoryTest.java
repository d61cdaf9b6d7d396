package com.mobiliteam.networkrepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import network.ConnectionRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account-opening client against an HTTP server on 127.0.0.1 that the server-address setting
 * points it at: sign-in, the token on later calls and its renewal after a 401, OData lists with
 * ISO dates, refused requests, and a $batch answer read back per request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkRepositoryTest {

    public static class Item {
        String Name;
        Date CreatedOn;
    }

    private HttpServer server;
    private final Map<String, String> seen = new LinkedHashMap<>();
    private NetworkRepository repository;

    private void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/id/connect/token", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (form.contains("grant_type=otp") && form.contains("code=123456")) {
                reply(exchange, 200, "application/json", "{\"access_token\":\"A1\",\"refresh_token\":\"R1\"}");
            } else if (form.contains("grant_type=refresh_token") && form.contains("refresh_token=R1")) {
                reply(exchange, 200, "application/json", "{\"access_token\":\"A2\",\"refresh_token\":\"R2\"}");
            } else {
                reply(exchange, 400, "application/json", "{\"error\":\"invalid_request\"}");
            }
        });
        // Only the renewed token is accepted, so the first read has to renew it.
        server.createContext("/odata/Geography", exchange -> {
            if (!"Bearer A2".equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "text/plain", "");
                return;
            }
            String filter = exchange.getRequestURI().getQuery();
            reply(exchange, 200, "application/json",
                    "{\"value\":[{\"Name\":\"" + filter + "\",\"CreatedOn\":\"2021-03-04T05:06:07.1234567Z\"}]}");
        });
        server.createContext("/odata/$batch", exchange -> {
            seen.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, 200, "multipart/mixed; boundary=batchresponse_1", "--batchresponse_1\r\n"
                    + "Content-Type: application/http\r\n\r\nHTTP/1.1 200 OK\r\nContent-Type: application/json\r\n\r\n"
                    + "{\"value\":[{\"ID\":1}]}\r\n--batchresponse_1\r\n"
                    + "Content-Type: multipart/mixed; boundary=changesetresponse_2\r\n\r\n--changesetresponse_2\r\n"
                    + "Content-Type: application/http\r\n\r\nHTTP/1.1 404 Not Found\r\n\r\n{\"error\":\"gone\"}\r\n"
                    + "--changesetresponse_2--\r\n--batchresponse_1--\r\n");
        });
        server.start();
        NetworkRepository.setServerAddress("http://127.0.0.1:" + server.getAddress().getPort());
        repository = NetworkRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        NetworkRepository.setServerAddress(null);
        server.stop(0);
    }

    /** Runs the main looper until the listener has been called. */
    private NetworkResponse await(AtomicReference<NetworkResponse> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    private IConnectionListener listener(AtomicReference<NetworkResponse> answer, AtomicReference<Boolean> accepted) {
        return new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                accepted.set(true);
                answer.set(response);
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                accepted.set(false);
                answer.set(response);
            }
        };
    }

    @Test
    public void signsInRenewsTheTokenAndReadsAnODataList() throws Exception {
        Map<String, String> login = new LinkedHashMap<>();
        login.put("grant_type", "otp");
        login.put("code", "000000");
        Map<String, String> refresh = new LinkedHashMap<>();
        refresh.put("grant_type", "refresh_token");
        String tokenUrl = "https://uat.portal-one.example/id/connect/token";

        AtomicReference<NetworkResponse> answer = new AtomicReference<>();
        AtomicReference<Boolean> accepted = new AtomicReference<>();
        repository.login(tokenUrl, login, refresh, null, listener(answer, accepted));
        assertEquals(400, await(answer).getStatusCode());
        assertFalse(accepted.get());
        assertTrue(answer.get().getErrorMsg().contains("invalid_request"));

        login.put("code", "123456");
        answer.set(null);
        repository.login(tokenUrl, login, refresh, null, listener(answer, accepted));
        assertTrue(await(answer).isSuccess());
        assertTrue(accepted.get());

        NetworkResponse<List<Item>, String> list = repository.getAll(Item.class,
                "https://uat.portal-one.example/odata/Geography?$filter=Name eq '400001'");
        assertTrue(list.getErrorMsg(), list.isSuccess());
        assertEquals("$filter=Name eq '400001'", list.getResponse().get(0).Name);
        assertEquals(1614834367000L, list.getResponse().get(0).CreatedOn.getTime());
    }

    @Test
    public void sendsABatchAndReadsEachAnswerInOrder() throws Exception {
        ODataBatchRequest batch = new ODataBatchRequest.Builder()
                .addRequest(NetworkRepository.NetworkHttpMethod.GET, "https://uat.portal-one.example/odata/Party?$filter=ID eq 5")
                .addRequest(NetworkRepository.NetworkHttpMethod.PATCH, "https://uat.portal-one.example/odata/Document(7)", "{\"IsDeleted\":true}")
                .build();
        AtomicReference<NetworkResponse> answer = new AtomicReference<>();
        repository.post("https://uat.portal-one.example/odata/$batch", batch, listener(answer, new AtomicReference<>()));
        List<NetworkResponse> parts = batch.parseBatchResponse((String) await(answer).getResponse());

        assertTrue(seen.get("type").startsWith("multipart/mixed; boundary=batch_"));
        String sent = seen.get("body");
        assertTrue(sent.contains("GET /odata/Party?$filter=ID%20eq%205 HTTP/1.1"));
        assertTrue(sent.indexOf("PATCH /odata/Document(7) HTTP/1.1") > sent.indexOf("boundary=changeset_"));
        assertTrue(sent.contains("{\"IsDeleted\":true}"));
        assertEquals(2, parts.size());
        assertTrue(parts.get(0).isSuccess());
        assertEquals("{\"value\":[{\"ID\":1}]}", parts.get(0).getResponse());
        assertEquals(404, parts.get(1).getStatusCode());
        assertEquals("{\"error\":\"gone\"}", parts.get(1).getErrorMsg());
    }
}
