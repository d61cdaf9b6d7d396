/*
 * Loads feature configuration from two sources with blocking calls, merges them, and stores the
 * result on the shared AppContext before notifying the listener. A device-level config and then an
 * app-supplied URL are fetched, and both must succeed. An optional Cache-Control value is saved as
 * an expiry in preferences. Every failure path, including thrown exceptions, ends in one onError
 * call with code 12.
 */
package app.config;

import android.util.Log;

import app.features.FeatureConfigResponse;
import app.model.DocsUploadCallback;
import co.belrabex.hypersnapsdk.face.AppContext;
import co.belrabex.hypersnapsdk.face.FeatureConfigMerger;
import co.belrabex.hypersnapsdk.face.PreferenceStore;

import java.util.HashMap;

import okhttp3.Headers;
import retrofit2.Response;

public final class FeatureConfigFetcher implements Runnable {
    public final ConfigManager configManager;
    public final String configUrl;
    public final ConfigManager.ConfigListener listener;

    @Override
    public final void run() {
        ConfigManager configManager = this.configManager;
        String configUrl = this.configUrl;
        ConfigManager.ConfigListener configListener = this.listener;
        configManager.getClass();
        try {
            ConfigService service = ServiceProvider.getConfigService();
            Response<FeatureConfigResponse> deviceResponse = service.fetchConfigJson("https://device-configs.example/android/sdk.json").execute();
            // execute() blocks until each response arrives, so this runnable has to run off the
            // main thread.
            Response<FeatureConfigResponse> appResponse = service.fetchConfigJson(configUrl).execute();
            if (deviceResponse.isSuccessful() && appResponse.isSuccessful()) {
                Headers headers = deviceResponse.headers();
                if (headers != null && headers.toMultimap().containsKey("Cache-Control")) {
                    // The header is read as a plain integer; a non-numeric value throws
                    // NumberFormatException, which the outer catch turns into an onError.
                    int expiry = Integer.valueOf(deviceResponse.headers().get("Cache-Control"));
                    if (PreferenceStore.preferences != null) {
                        PreferenceStore.getEditor().putInt("feature-config-expiry", expiry);
                        PreferenceStore.getEditor().commit();
                    }
                }
                // The device config is passed to the merger first and the app config second.
                HashMap merged = FeatureConfigMerger.merge(deviceResponse.body().getFeatureConfig(), appResponse.body().getFeatureConfig());
                AppContext.getInstance().featureConfig = merged;
                configListener.onSuccess();
            } else {
                String deviceError = ConfigManager.errorMessageOf(deviceResponse);
                String appError = ConfigManager.errorMessageOf(appResponse);
                // errorMessageOf returns "" for a response that succeeded, so if only the app call
                // fails with the body nf, the message is "\nnf".
                configListener.onError(new DocsUploadCallback(12, deviceError + "\n" + appError));
            }
        } catch (Exception e) {
            Log.e("j3.e", "getFeatureConfigs: ", e);
            configListener.onError(new DocsUploadCallback(12, e.getMessage()));
        }
    }

    public FeatureConfigFetcher(ConfigManager configManager, String configUrl, ConfigManager.ConfigListener configListener) {
        this.configManager = configManager;
        this.configUrl = configUrl;
        this.listener = configListener;
    }
}
