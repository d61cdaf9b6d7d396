package backend;

import java.net.URL;
import java.util.Map;

/**
 * One exchange of the event transport's HTTP back end: what is sent, and where the answer
 * redirects to.
 */
public final class HttpTransport {

    public static final class Request {
        public final URL url;
        public final Map<String, String> headers;
        public final byte[] body;

        public Request(URL url, Map<String, String> headers, byte[] body) {
            this.url = url;
            this.headers = headers;
            this.body = body;
        }
    }

    public static final class Response {
        /** The Location of a redirect answer, or null. */
        public final URL redirectUrl;

        public Response(URL redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
