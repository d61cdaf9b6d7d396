/*
 * Shared helpers for remote-config fetching: a static instance slot, a single-thread executor, a
 * helper that turns an error response into a message while recording analytics, and the listener
 * interface that config loaders report success or error through.
 */
package app.config;

import android.util.Log;

import app.model.DocsUploadCallback;

import co.belrabex.hypersnapsdk.face.AppContext;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class ConfigManager {
    public static ConfigManager instance = null;
    /**
     * One worker thread, so tasks submitted here run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns an empty string for a successful response; otherwise it returns the error body text,
     * or "Server Error" if there is no body or reading it fails, after logging a first-attempt
     * failure.
     */
    public static String errorMessageOf(Response response) {
        if (response.isSuccessful()) {
            return "";
        }
        ResponseBody errorBody = response.errorBody();
        String message = "Server Error";
        if (errorBody != null) {
            try {
                message = errorBody.string();
            } catch (IOException e) {
                String canonicalName = ConfigManager.class.getCanonicalName();
                String errorMessage = e.getMessage();
                Log.e(canonicalName, errorMessage);
            }
        }
        handleError(response.code(), false, message);
        return message;
    }

    public static void handleError(int code, boolean isRetry, String message) {
        if (isRetry) {
            // Events are sent only when analytics are enabled and a logger is present, so a
            // missing logger is skipped and never dereferenced.
            if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
                AppContext.getInstance().analyticsLogger.logRemoteConfigRetryFailure();
            }
        } else if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
            AppContext.getInstance().analyticsLogger.logRemoteConfigFailure();
        }
    }

    public interface ConfigListener {
        void onError(DocsUploadCallback error);

        void onSuccess();
    }
}
