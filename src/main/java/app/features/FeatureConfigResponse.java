package app.features;

import java.util.HashMap;

/**
 * A feature config file as the config service returns it: feature name to on/off.
 */
public class FeatureConfigResponse {
    private HashMap<String, Boolean> featureConfig;

    public HashMap<String, Boolean> getFeatureConfig() {
        return featureConfig;
    }
}
