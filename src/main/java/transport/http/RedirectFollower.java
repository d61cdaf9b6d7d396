package transport.http;

import backend.HttpTransport;
import network.NetworkUtils;
import transport.TransportManager;

public final class RedirectFollower {
    /**
     * Re-sends the same headers and body to each redirect URL. There are at most 5 executions, so
     * after 4 redirects the fifth response is returned even if it is another redirect.
     */
    public static HttpTransport.Response followRedirects(
            HttpTransport.Request request, TransportManager connectionFactory) throws Throwable {
        final int MAX_REDIRECTS = 5;
        int remainingRedirects = MAX_REDIRECTS;
        HttpTransport.Response httpResponse;
        do {
            httpResponse = (HttpTransport.Response) connectionFactory.execute(request);

            if (httpResponse.redirectUrl != null) {
                NetworkUtils.logWarning(
                        httpResponse.redirectUrl, "CctTransportBackend", "Following redirect to: %s");
                request = new HttpTransport.Request(
                        httpResponse.redirectUrl, request.headers, request.body);
            } else {
                request = null;
            }
        } while (request != null && --remainingRedirects >= 1);
        return httpResponse;
    }
}
