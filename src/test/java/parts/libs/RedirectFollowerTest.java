package parts.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import backend.HttpTransport;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import transport.http.RedirectFollower;

/** Redirects of the event transport's HTTP back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedirectFollowerTest {

    @Test
    public void redirectIsFollowedWithTheSameHeadersAndBody() throws Throwable {
        List<HttpTransport.Request> sent = new ArrayList<>();
        URL moved = new URL("http://127.0.0.1:8080/moved");
        HttpTransport.Response response = RedirectFollower.followRedirects(request(), r -> {
            sent.add(r);
            return new HttpTransport.Response(sent.size() == 1 ? moved : null);
        });

        assertNull(response.redirectUrl);
        assertEquals(2, sent.size());
        assertEquals(moved, sent.get(1).url);
        assertEquals(sent.get(0).headers, sent.get(1).headers);
        assertEquals(sent.get(0).body, sent.get(1).body);
    }

    @Test
    public void atMostFiveRequestsAreSent() throws Throwable {
        List<HttpTransport.Request> sent = new ArrayList<>();
        URL loop = new URL("http://127.0.0.1:8080/loop");
        HttpTransport.Response response = RedirectFollower.followRedirects(request(), r -> {
            sent.add(r);
            return new HttpTransport.Response(loop);
        });

        assertEquals(5, sent.size());
        assertEquals(loop, response.redirectUrl);
    }

    private static HttpTransport.Request request() throws Exception {
        return new HttpTransport.Request(new URL("http://127.0.0.1:8080/log"),
                Collections.singletonMap("Content-Type", "application/json"), new byte[] {1, 2});
    }
}
