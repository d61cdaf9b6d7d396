/*
 * Sends an HTTP request through the given function and follows redirects, re-sending the same
 * headers and body to each new URL until no redirect is returned or a fixed limit is reached.
 */
package transport.http;

import backend.HttpTransport;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;

public final class RedirectFollower {
    public static HttpTransport.Response followRedirects(
            HttpTransport.Request request,
            Function<HttpTransport.Request, HttpTransport.Response, ? extends Throwable> connectionFactory) throws Throwable {
        final int MAX_REDIRECTS = 5;
        // Example: if every response redirects, the counter drops 5→4→3→2→1 after the first four
        // responses, and the loop continues each time. After the fifth response it reaches 0 and
        // the loop stops, so at most five requests are made.
        int remainingRedirects = MAX_REDIRECTS;
        HttpTransport.Response httpResponse;
        do {
            httpResponse = connectionFactory.apply(request);

            if (httpResponse.redirectUrl != null) {
                Logging.d("CctTransportBackend", "Following redirect to: %s", httpResponse.redirectUrl);
                request = new HttpTransport.Request(
                        httpResponse.redirectUrl, request.headers, request.body);
            } else {
                // A null request marks a final, non-redirect response and ends the loop before the
                // counter is touched.
                request = null;
            }
        } while (request != null && --remainingRedirects >= 1);
        // When the limit is reached, the returned response may still carry a redirectUrl.
        return httpResponse;
    }
}
