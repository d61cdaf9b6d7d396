package app.core;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;

/** The server setting sends the calls written with the broker's URLs to this machine. */
public class ServiceLocatorTest {

    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void requestGoesToTheConfiguredServerWithItsPathAndHeaders() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-SKAuth"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        ResponseBody reply = ServiceLocator.get().create(ApiService.class)
                .getRequest("https://mobile.example/skleap/service/ibo/getActiveIBO?x=1",
                        Collections.singletonMap("X-SKAuth", "token-1"))
                .execute().body();

        assertEquals("/skleap/service/ibo/getActiveIBO?x=1 token-1", reply.string());
    }
}
