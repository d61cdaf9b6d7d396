package co.belrabex.hypersnapsdk.face;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The capture SDK's preferences: the feature flags cached between runs and their expiry. Null until
 * the host hands in its preferences.
 */
public final class PreferenceStore {
    public static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private PreferenceStore() {
    }

    /** One editor for all writes, so values put through it are kept by the next commit. */
    public static synchronized SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    /** The cached feature flags (the boolean entries); empty without preferences. */
    public static HashMap<String, Boolean> getFeatureConfig() {
        HashMap<String, Boolean> features = new HashMap<>();
        if (preferences != null) {
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                if (entry.getValue() instanceof Boolean) {
                    features.put(entry.getKey(), (Boolean) entry.getValue());
                }
            }
        }
        return features;
    }
}
