package app.config;

import app.features.FeatureConfigResponse;
import app.remote.RemoteConfig;

import uo.f_2;
import uo.y_2;

/**
 * The address is passed whole on each call.
 */
public interface ConfigService {
    @f_2
    so.b_2<FeatureConfigResponse> fetchConfigJson(
            @y_2 String url
    );

    @f_2
    so.b_2<RemoteConfig> fetchRemoteConfig(
            @y_2 String endpoint
    );
}
