package app.config;

import app.core.ServiceLocator;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the config service on the app's Retrofit instance, reading JSON bodies with Gson.
 */
public final class ServiceProvider {
    private static ConfigService configService;

    private ServiceProvider() {
    }

    public static synchronized ConfigService getConfigService() {
        if (configService == null) {
            configService = ServiceLocator.get().newBuilder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ConfigService.class);
        }
        return configService;
    }
}
