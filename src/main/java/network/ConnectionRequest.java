package network;

/**
 * One call made through com.mobiliteam.networkrepo.NetworkRepository, handed back to the
 * IConnectionListener with its response: the HTTP method, the URL and the body sent.
 */
public class ConnectionRequest<T> {

    public final String method;
    public final String url;
    public final T body;

    public ConnectionRequest(String method, String url, T body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }
}
