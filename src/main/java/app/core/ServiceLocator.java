package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The one Retrofit instance ApiService calls go through. Every call names its full URL, so the
 * base URL is only a placeholder. When the system property "espresso.server" holds a server
 * address (e.g. "http://127.0.0.1:8080"), each request goes to that scheme, host and port instead,
 * keeping the path and query written at the call site.
 */
public final class ServiceLocator {

    /** The setting that points the program at another server. */
    public static final String SERVER_PROPERTY = "espresso.server";

    private static Retrofit retrofit;

    private ServiceLocator() {
    }

    public static synchronized Retrofit get() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://localhost/")
                    .client(client)
                    .callbackExecutor(reply -> new Handler(Looper.getMainLooper()).post(reply))
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return get();
    }

    /** The request sent to the configured server, or unchanged when none is set. */
    static Request redirect(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return request;
        }
        HttpUrl target = HttpUrl.parse(server.contains("://") ? server.trim() : "http://" + server.trim());
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
