/*
 * Handles the asynchronous remote-config response. On success it records an analytics event,
 * stores the decoded body on AppContext and calls onSuccess. On an HTTP error or a transport
 * failure it logs through ConfigManager, replaces the stored config and calls onError. The isRetry
 * flag chooses between retry and first-attempt analytics events, and the constructor shown always
 * sets it to false.
 */
package app.config;

import android.util.Log;

import app.model.DocsUploadCallback;
import app.remote.RemoteConfig;
import app.resources.ConfigListenerAdapter;

import co.belrabex.hypersnapsdk.face.AppContext;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoteConfigCallback implements Callback<RemoteConfig> {
    public final ConfigManager configManager;
    public final boolean isRetry;
    public final ConfigManager.ConfigListener listener;

    @Override
    public final void onResponse(Call<RemoteConfig> call, Response<RemoteConfig> response) {
        if (response.isSuccessful()) {
            ConfigManager configManager = this.configManager;
            boolean retry = this.isRetry;
            ConfigManager shared = ConfigManager.instance;
            configManager.getClass();
            if (retry) {
                if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
                    AppContext.getInstance().analyticsLogger.logRemoteConfigRetrySuccess();
                }
            } else if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
                AppContext.getInstance().analyticsLogger.logRemoteConfigSuccess();
            }
            // The decoded body is stored before the listener runs, so onSuccess can already read
            // the new config.
            AppContext.getInstance().remoteConfig = response.body();
            this.listener.onSuccess();
            return;
        }
        ResponseBody errorBody = response.errorBody();
        // Same fallback as errorMessageOf: the error body text, or "Server Error" when the body is
        // missing or cannot be read.
        String message = "Server Error";
        if (errorBody != null) {
            try {
                message = errorBody.string();
            } catch (IOException e) {
                Log.e(RemoteConfigCallback.class.getCanonicalName(), e.getMessage());
            }
        }
        ConfigManager manager = this.configManager;
        boolean retry = this.isRetry;
        int code = response.code();
        ConfigManager shared = ConfigManager.instance;
        manager.getClass();
        ConfigManager.handleError(code, retry, message);
        // The stored config is reset before onError is called, and the error carries the real HTTP
        // status, for example 503, instead of a fixed code.
        AppContext.getInstance().resetRemoteConfig();
        this.listener.onError(new DocsUploadCallback(response.code(), "Could not get remote configs"));
    }

    @Override
    public final void onFailure(Call<RemoteConfig> call, Throwable t) {
        // On a transport failure, analytics are logged only for a retry; a first attempt goes
        // straight to the default config.
        if (this.isRetry) {
            ConfigManager configManager = this.configManager;
            String message = t.getMessage();
            ConfigManager shared = ConfigManager.instance;
            configManager.getClass();
            ConfigManager.handleError(12, true, message);
        }
        // A freshly constructed RemoteConfig replaces the stored one, so later readers find a
        // non-null object.
        AppContext.getInstance().remoteConfig = new RemoteConfig();
        this.listener.onError(new DocsUploadCallback(12, "Could not get remote configs"));
    }

    public RemoteConfigCallback(ConfigManager configManager, ConfigListenerAdapter configListenerAdapter) {
        this.configManager = configManager;
        this.isRetry = false;
        this.listener = configListenerAdapter;
    }
}
