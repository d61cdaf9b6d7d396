/*
 * Sets up a shared remote config client once and reads the AndroidVersionAlertProduction value
 * from it. getInstance fills the static remoteConfig, so getAndroidVersionAlert returns "N/A"
 * until it has run. getInstance fetches the "firebase" client from the component registry, then
 * queues a defaults container and an apply-settings task without waiting for either.
 */
package app.dialog;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import components.ComponentRegistry;
import components.TaskCallback;
import configstore.ConfigContainer;
import configstore.ConfigGetHandler;
import remoteconfig.ApplySettingsTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;
import tasks.TaskUtils;

public final class RemoteConfigManager {
    public static RemoteConfigManager instance;
    public static RemoteConfig remoteConfig;

    public interface RemoteConfigCallback {
        void onComplete();
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
            RemoteConfig remoteConfig2 = ComponentRegistry.getInstance().get(RemoteConfigProvider.class).get("firebase");
            // Stored before the defaults step, so the reader can use the client even if that step
            // fails.
            remoteConfig = remoteConfig2;
            RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
            // The 3600 interval takes effect only through ApplySettingsTask, run on the client's
            // executor below.
            builder.setFetchInterval(3600L);
            RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(builder);
            HashMap hashMap = new HashMap();
            hashMap.put("AndroidVersionAlertProduction", "N/A");
            hashMap.put("AndroidVersionAlertProduction", "N/A");
            // Defaults are stored as strings; byte arrays are decoded first.
            HashMap hashMap2 = new HashMap();
            // Byte arrays become Strings through the platform default charset, and any other value
            // goes through toString, so every default ends up as text.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    hashMap2.put((String) entry.getKey(), new String((byte[]) value));
                } else {
                    hashMap2.put((String) entry.getKey(), value.toString());
                }
            }
            try {
                // The container pairs the string defaults with ConfigContainer.defaultFetchTime
                // and an empty JSON array and object.
                ConfigContainer defaults = new ConfigContainer(new JSONObject(hashMap2), ConfigContainer.defaultFetchTime, new JSONArray(), new JSONObject());
                remoteConfig2.defaultsStore.put(defaults).onSuccessTask(new TaskCallback(3));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                TaskUtils.completed(null);
            }
            TaskUtils.call(remoteConfig2.executor, new ApplySettingsTask(remoteConfig2, remoteConfigSettings));
        }
        return instance;
    }

    public static String getAndroidVersionAlert() {
        RemoteConfig remoteConfig2 = remoteConfig;
        if (remoteConfig2 != null) {
            ConfigGetHandler getHandler = remoteConfig2.getHandler;
            // Lookup order: the active cache first, recording the access; then the defaults cache;
            // then an empty string with a warning. So "" means the key is in neither cache, while
            // "N/A" means getInstance has not run or the value came from the defaults.
            String value = ConfigGetHandler.readString(getHandler.activeCache, "AndroidVersionAlertProduction");
            if (value != null) {
                getHandler.recordAccess(ConfigGetHandler.readContainer(getHandler.activeCache), "AndroidVersionAlertProduction");
            } else {
                value = ConfigGetHandler.readString(getHandler.defaultsCache, "AndroidVersionAlertProduction");
                if (value == null) {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "AndroidVersionAlertProduction"));
                    value = "";
                }
            }
            return value;
        }
        return "N/A";
    }
}
