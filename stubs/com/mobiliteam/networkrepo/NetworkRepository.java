/*
 * Stand-in for the com.mobiliteam networkrepo library, which is not served: the REST and OData
 * client of the account-opening module. It makes the real HTTP calls, through OkHttp, to the URLs
 * its callers give, signs in against the token endpoint and sends the access token with every
 * later call (renewing it once with the refresh token when the server answers 401).
 *
 * Server address setting: the system property "uao.server", or setServerAddress(), e.g.
 * "http://127.0.0.1:8080". When set, every request goes to that scheme, host and port instead,
 * keeping the URL's path and query.
 */
package com.mobiliteam.networkrepo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import json.JsonParser;
import network.ConnectionRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class NetworkRepository {

    public enum NetworkHttpMethod {
        GET, POST, PUT, PATCH, DELETE
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType JPEG = MediaType.get("image/jpeg");

    private static NetworkRepository instance;
    private static volatile String serverAddress;

    private final OkHttpClient client;
    private final Gson gson;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile String accessToken;
    private volatile String refreshToken;
    private String tokenUrl;
    private Map<String, String> refreshInfo;

    private NetworkRepository() {
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url())).build()))
                .authenticator((route, response) -> renewToken(response))
                .build();
        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> readDate(json.getAsString()))
                .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(isoFormat().format(date)))
                // a local file kept in a model is its path (the JVM's modules bar Gson's reflection on File)
                .registerTypeAdapter(java.io.File.class, (JsonDeserializer<java.io.File>) (json, type, context) -> new java.io.File(json.getAsString()))
                .registerTypeAdapter(java.io.File.class, (JsonSerializer<java.io.File>) (file, type, context) -> new JsonPrimitive(file.getPath()))
                .create();
    }

    public static synchronized NetworkRepository getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkRepository();
        }
        return instance;
    }

    /**
     * Sends every later request to this address (scheme, host and port); null sends them to the
     * URLs as given.
     */
    public static void setServerAddress(String address) {
        serverAddress = address;
    }

    static HttpUrl redirect(HttpUrl url) {
        String address = serverAddress != null ? serverAddress : System.getProperty("uao.server");
        if (address == null || address.isEmpty()) {
            return url;
        }
        HttpUrl server = HttpUrl.get(address);
        // the stand-in's HTTP server refuses an empty path segment ("//gateway/..."), which a web server folds into one
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .encodedPath(url.encodedPath().replaceAll("/{2,}", "/")).build();
    }

    /**
     * Whether a status answers a request of that method as accepted: 200 for a read, any of
     * 200, 201 and 202 for a creation, 200, 202 or 204 for a change or a deletion.
     */
    public static boolean validate(NetworkHttpMethod method, int statusCode) {
        switch (method) {
            case GET:
                return statusCode == 200;
            case POST:
                return statusCode == 200 || statusCode == 201 || statusCode == 202;
            default:
                return statusCode == 200 || statusCode == 202 || statusCode == 204;
        }
    }

    public JsonParser getGson() {
        return new JsonParser();
    }

    public MediaType getJpegType() {
        return JPEG;
    }

    /**
     * A client of its own for requests the caller builds, going to the same server.
     */
    public OkHttpClient requestNewClient() {
        return client.newBuilder().build();
    }

    // ---- dates as the OData service writes them: ISO 8601, with or without time and zone ----

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static Date readDate(String text) {
        // Fractions of a second (up to seven digits) are dropped; a value without a zone is UTC.
        String value = text.replaceFirst("\\.\\d+", "");
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        throw new JsonParseException("Not a date: " + text);
    }

    // ---- sign-in ----

    /**
     * Posts the sign-in fields as a form to the token endpoint and keeps the access and refresh
     * tokens of a successful answer; refreshInfo holds the fields of the later refresh grant.
     * headers, when given, go along with the sign-in request.
     */
    public void login(String url, Map<String, String> loginInfo, Map<String, String> refreshInfo,
                      Map<String, String> headers, IConnectionListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : loginInfo.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        synchronized (this) {
            tokenUrl = url;
            this.refreshInfo = refreshInfo;
        }
        enqueue(builder.build(), NetworkHttpMethod.POST, loginInfo, body -> {
            keepTokens(body);
            return body;
        }, listener);
    }

    private void keepTokens(String body) throws Exception {
        JSONObject token = new JSONObject(body);
        accessToken = token.getString("access_token");
        refreshToken = token.optString("refresh_token", null);
    }

    /**
     * OkHttp asks for new credentials after a 401: once per request, with the refresh token, when
     * there is one.
     */
    private Request renewToken(Response response) throws IOException {
        if (response.priorResponse() != null || response.request().header("Authorization") == null) {
            return null;
        }
        String url;
        Map<String, String> fields;
        synchronized (this) {
            url = tokenUrl;
            fields = refreshInfo;
        }
        if (refreshToken == null || url == null || fields == null) {
            return null;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        form.add("refresh_token", refreshToken);
        OkHttpClient plain = client.newBuilder().authenticator(okhttp3.Authenticator.NONE).build();
        try (Response renewed = plain.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!renewed.isSuccessful() || renewed.body() == null) {
                return null;
            }
            keepTokens(renewed.body().string());
        } catch (Exception e) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", "Bearer " + accessToken).build();
    }

    // ---- building and sending requests ----

    private Request request(NetworkHttpMethod method, String url, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url).header("Accept", "application/json");
        if (accessToken != null) {
            builder.header("Authorization", "Bearer " + accessToken);
        }
        if (body == null && method != NetworkHttpMethod.GET && method != NetworkHttpMethod.DELETE) {
            body = RequestBody.create(new byte[0], null);
        }
        return builder.method(method.name(), body).build();
    }

    private static RequestBody json(String content) {
        return RequestBody.create(content == null ? "" : content, JSON);
    }

    /**
     * Turns a successful answer's body into what the caller gets.
     */
    private interface Reader {
        Object read(String body) throws Exception;
    }

    private Reader typed(Type type) {
        return body -> type == null ? body : gson.fromJson(body, type);
    }

    /**
     * An OData collection answer ({"value": [...]}) or a plain array, as a list of the type's
     * items.
     */
    private Reader list(Type itemsType) {
        return body -> {
            JsonElement root = com.google.gson.JsonParser.parseString(body);
            JsonElement items = root.isJsonObject() && root.getAsJsonObject().has("value")
                    ? root.getAsJsonObject().get("value") : root;
            return gson.fromJson(items, itemsType);
        };
    }

    private NetworkResponse answer(NetworkHttpMethod method, Response response, Reader reader) throws IOException {
        String body = response.body() != null ? response.body().string() : "";
        int code = response.code();
        if (!validate(method, code)) {
            return new NetworkResponse<>(false, code, null, body);
        }
        try {
            return new NetworkResponse<>(true, code, body.isEmpty() ? null : reader.read(body), null);
        } catch (Exception e) {
            return new NetworkResponse<>(false, code, null, "Unreadable answer: " + e.getMessage());
        }
    }

    private NetworkResponse execute(Request request, NetworkHttpMethod method, Reader reader) {
        try (Response response = client.newCall(request).execute()) {
            return answer(method, response, reader);
        } catch (IOException e) {
            return new NetworkResponse<>(false, 0, null, String.valueOf(e.getMessage()));
        }
    }

    private void enqueue(Request request, NetworkHttpMethod method, Object sent, Reader reader, IConnectionListener listener) {
        ConnectionRequest<Object> connectionRequest = new ConnectionRequest<>(method.name(), request.url().toString(), sent);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, connectionRequest, new NetworkResponse<>(false, 0, null, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    deliver(listener, connectionRequest, answer(method, r, reader));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(IConnectionListener listener, ConnectionRequest<Object> request, NetworkResponse response) {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (response.isSuccess()) {
                listener.onResponse(request, response);
            } else {
                listener.onFailure(request, response);
            }
        });
    }

    // ---- calls answered on the main thread ----

    /**
     * The answer as text.
     */
    public void get(String url, IConnectionListener listener) {
        enqueue(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET, url, typed(null), listener);
    }

    /**
     * The answer read into one object of the class.
     */
    public <T> void get(Class<T> entityClass, String url, IConnectionListener listener) {
        enqueue(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET, url, typed(entityClass), listener);
    }

    /**
     * The collection answer as a List of the class.
     */
    public <T> void getAll(Class<T> entityClass, String url, IConnectionListener listener) {
        enqueue(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET, url,
                list(TypeToken.getParameterized(List.class, entityClass).getType()), listener);
    }

    /**
     * The collection answer as a list of the listener's type (withType names the list type).
     */
    public void getAll(String url, int requestCode, IConnectionListenerEx listener) {
        enqueue(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET, url, list(listener.withType()), listener);
    }

    /**
     * The whole answer read into the listener's type, or kept as text when it names none.
     */
    public void getRaw(String url, int requestCode, IConnectionListenerEx listener) {
        enqueue(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET, url, typed(listener.withType()), listener);
    }

    /**
     * Posts JSON text; the answer as text.
     */
    public void post(String url, String content, IConnectionListener listener) {
        enqueue(request(NetworkHttpMethod.POST, url, json(content)), NetworkHttpMethod.POST, content, typed(null), listener);
    }

    public void post(String url, String content, int requestCode, IConnectionListener listener) {
        post(url, content, listener);
    }

    /**
     * Posts a body the caller built, such as a multipart upload; the answer as text.
     */
    public void post(String url, RequestBody body, IConnectionListener listener) {
        enqueue(request(NetworkHttpMethod.POST, url, body), NetworkHttpMethod.POST, body, typed(null), listener);
    }

    /**
     * Posts the batch; the multipart answer as text, for ODataBatchRequest.parseBatchResponse.
     */
    public void post(String url, ODataBatchRequest batch, IConnectionListener listener) {
        RequestBody body = RequestBody.create(batch.body(), MediaType.get(batch.contentType()));
        enqueue(request(NetworkHttpMethod.POST, url, body), NetworkHttpMethod.POST, batch, typed(null), listener);
    }

    /**
     * Posts the entity as JSON; the answer read into the class.
     */
    public <T> void post(Class<T> entityClass, String url, T entity, IConnectionListener listener) {
        enqueue(request(NetworkHttpMethod.POST, url, json(gson.toJson(entity))), NetworkHttpMethod.POST, entity,
                typed(entityClass), listener);
    }

    /**
     * Sends JSON text with the given method (PATCH for a partial change); the answer as text.
     */
    public void update(NetworkHttpMethod method, String url, String content, int requestCode, IConnectionListener listener) {
        enqueue(request(method, url, json(content)), method, content, typed(null), listener);
    }

    // ---- calls answered on the calling thread ----

    public NetworkResponse<String, String> get(String url) {
        return execute(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET, typed(null));
    }

    public <T> NetworkResponse<List<T>, String> getAll(Class<T> entityClass, String url) {
        return execute(request(NetworkHttpMethod.GET, url, null), NetworkHttpMethod.GET,
                list(TypeToken.getParameterized(List.class, entityClass).getType()));
    }

    public <T> NetworkResponse<T, T> post(Class<T> entityClass, String url, T entity) {
        return send(NetworkHttpMethod.POST, entityClass, url, entity);
    }

    public <T> NetworkResponse<T, T> put(Class<T> entityClass, String url, T entity) {
        return send(NetworkHttpMethod.PUT, entityClass, url, entity);
    }

    public <T> NetworkResponse<T, T> patch(Class<T> entityClass, String url, T entity) {
        return send(NetworkHttpMethod.PATCH, entityClass, url, entity);
    }

    public NetworkResponse<String, String> delete(String url) {
        return execute(request(NetworkHttpMethod.DELETE, url, null), NetworkHttpMethod.DELETE, typed(null));
    }

    private <T> NetworkResponse<T, T> send(NetworkHttpMethod method, Class<T> entityClass, String url, T entity) {
        return execute(request(method, url, json(gson.toJson(entity))), method, typed(entityClass));
    }
}
