package app.config;

import app.model.DocsUploadCallback;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * Turns the pieces of a verification response into what its callback reports.
 */
public final class SessionManager {
    private SessionManager() {
    }

    /**
     * Every header of the response as a name-value pair, put into target or, when it is null, a
     * new object.
     */
    public static JSONObject headersToJson(Headers headers, JSONObject target) {
        JSONObject json = target != null ? target : new JSONObject();
        if (headers != null) {
            for (String name : headers.names()) {
                try {
                    json.put(name, headers.get(name));
                } catch (Exception ignored) {
                }
            }
        }
        return json;
    }

    /** The error a failed call's JSON body names: its "statusCode" (2 when absent) and "error". */
    public static DocsUploadCallback parseError(JSONObject errorJson) {
        return new DocsUploadCallback(errorJson.optInt("statusCode", 2), errorJson.optString("error", "Server Error"));
    }
}
