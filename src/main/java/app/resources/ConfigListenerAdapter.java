/*
 * Turns both outcomes of a ConfigManager request into another feature-config load: onError calls
 * loadFeatureConfig directly, and onSuccess calls it through reload. The error argument and the
 * owner are not used in either call.
 */
package app.resources;

import app.config.ConfigManager;
import app.model.DocsUploadCallback;

public final class ConfigListenerAdapter implements ConfigManager.ConfigListener {
    public final SdkSupport owner;

    public ConfigListenerAdapter(SdkSupport owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(DocsUploadCallback errorMessage) {
        SdkSupport.loadFeatureConfig();
    }

    @Override
    public final void onSuccess() {
        SdkSupport.reload(owner);
    }
}
