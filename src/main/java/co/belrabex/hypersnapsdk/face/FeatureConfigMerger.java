package co.belrabex.hypersnapsdk.face;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins the device-level and app-level feature configs.
 */
public final class FeatureConfigMerger {
    private FeatureConfigMerger() {
    }

    /** Every flag of both; where both name a flag, the app-level value wins. */
    public static HashMap<String, Boolean> merge(Map<String, Boolean> deviceConfig, Map<String, Boolean> appConfig) {
        HashMap<String, Boolean> merged = new HashMap<>();
        if (deviceConfig != null) {
            merged.putAll(deviceConfig);
        }
        if (appConfig != null) {
            merged.putAll(appConfig);
        }
        return merged;
    }
}
