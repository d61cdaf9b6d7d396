/*
 * Retrofit GET endpoints that each take a full URL, one decoded into a feature config response and
 * one into a remote config.
 */
package app.config;

import app.features.FeatureConfigResponse;
import app.remote.RemoteConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConfigService {
    @GET
    Call<FeatureConfigResponse> fetchConfigJson(
            @Url String url
    );

    @GET
    Call<RemoteConfig> fetchRemoteConfig(
            @Url String endpoint
    );
}
