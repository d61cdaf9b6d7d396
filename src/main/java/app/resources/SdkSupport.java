/*
 * Loads the feature configuration and reads EXIF metadata from image files, sharing a lazily
 * created singleton and a static SdkConfig. loadFeatureConfig uses the map cached in
 * PreferenceStore while it is fresh; otherwise it submits a FeatureConfigFetcher to
 * ConfigManager's executor. Both paths report to one listener, whose callbacks set the singleton's
 * loaded flag. extractExifData copies a fixed set of EXIF tags into an ExifData and adds GPS
 * coordinates only when the config allows location.
 */
package app.resources;

import android.content.SharedPreferences;
import android.media.ExifInterface;
import android.util.Log;

import co.belrabex.hypersnapsdk.face.AppContext;
import co.belrabex.hypersnapsdk.face.PreferenceStore;
import app.config.ConfigManager;
import app.config.FeatureConfigFetcher;
import model.ExifData;
import model.SdkConfig;
import app.model.DocsUploadCallback;
import ipo.ui.StringHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

public final class SdkSupport {
    public static SdkSupport instance;
    /**
     * Read by extractExifData through isShouldUseLocation, so replacing this object changes
     * whether later extractions store coordinates.
     */
    public static SdkConfig executor = new SdkConfig();

    /**
     * Both listener callbacks in loadFeatureConfig set this to true, so it marks that a load
     * finished, not that it succeeded.
     */
    public boolean loaded = false;

    public SdkSupport() {
        Random random = new Random();
    }

    public static void reload(SdkSupport owner) {
        loadFeatureConfig();
    }

    public static SdkSupport getInstance() {
        if (instance == null) {
            instance = new SdkSupport();
        }

        return instance;
    }

    /**
     * Always returns an ExifData. If opening or reading the file throws IOException, the message
     * is logged, the AppContext error listener is notified if one is set, and the object comes
     * back with only the fields set before the failure.
     */
    public static ExifData extractExifData(String fileName) {
        ExifData metadata = new ExifData();
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            metadata.setAperture(exifInterface.getAttribute("FNumber"));
            metadata.setDatetime(exifInterface.getAttribute("DateTime"));
            metadata.setExposureTime(exifInterface.getAttribute("ExposureTime"));
            metadata.setFlash(exifInterface.getAttribute("Flash"));
            metadata.setFocalLength(exifInterface.getAttribute("FocalLength"));
            metadata.setIso(exifInterface.getAttribute("ISOSpeedRatings"));
            metadata.setMake(exifInterface.getAttribute("Make"));
            metadata.setModel(exifInterface.getAttribute("Model"));
            metadata.setWhiteBalance(exifInterface.getAttribute("WhiteBalance"));
            metadata.setUserComment(exifInterface.getAttribute("UserComment"));
            float[] latlong = new float[2];
            // getLatLong is meant to fill index 0 with latitude and index 1 with longitude, and it
            // returns false when the file has no usable GPS tags.
            boolean hasLatLong = exifInterface.getLatLong(latlong);
            getInstance();
            // Both the config flag and the presence of GPS tags are needed before any
            // coordinates are stored.
            boolean shouldUseLocation = executor.isShouldUseLocation() && hasLatLong;
            if (shouldUseLocation) {
                metadata.setLatitude(latlong[0]);
                metadata.setLongitude(latlong[1]);
            }

        } catch (IOException e) {
            Log.e("co.belrabex.hypersnapsdk.service.exif.HVEXIFExtractor", e.getMessage());
            if (AppContext.getInstance().errorListener != null) {
                AppContext.getInstance().errorListener.onError();
            }
        }

        return metadata;
    }

    public static void loadFeatureConfig() {
        if (ConfigManager.instance == null) {
            ConfigManager.instance = new ConfigManager();
        }
        ConfigManager configManager = ConfigManager.instance;
        ConfigManager.ConfigListener callback = new ConfigManager.ConfigListener() {
            @Override
            public final void onError(DocsUploadCallback error) {
                Log.e("co.belrabex.hypersnapsdk.HyperSnapSDK",
                        StringHelper.builder("onError: ").append(error.getErrorMessage()).toString());
                // On failure the feature map is replaced by an empty HashMap, so later lookups
                // find no entries.
                AppContext.getInstance().featureConfig = new HashMap<>();
                getInstance().loaded = true;
            }

            @Override
            public final void onSuccess() {
                getInstance().loaded = true;
            }
        };

        // The cached feature config is refetched once it is older than its expiry (in seconds)
        SharedPreferences preferences = PreferenceStore.preferences;
        int shouldLoadNetwork;
        if (preferences != null) {
            int expirySeconds = preferences.getInt("feature-config-expiry", 3600);
            SharedPreferences lastModifiedPreferences = PreferenceStore.preferences;
            long lastModified = lastModifiedPreferences != null
                    ? lastModifiedPreferences.getLong("feature-config-last-modified", 0L) : 0L;
            // Example: with the default expiry of 3600 and a stamp written 1,200,000 ms ago,
            // 1,200,000 / 1000 = 1200 and 1200 <= 3600, so the cached map is used. With no stamp
            // stored, the default 0 makes the elapsed time huge and forces a network load.
            if ((int) ((System.currentTimeMillis() - lastModified) / 1000L) <= expirySeconds) {
                shouldLoadNetwork = 0;
            } else {
                shouldLoadNetwork = 1;
            }
        } else {
            shouldLoadNetwork = 1;
        }

        if (shouldLoadNetwork != 0) {
            AppContext.getInstance();
            // The URL is a fixed prefix plus a fixed version with a .json suffix, so every network
            // load requests the same file.
            String url = "https://s3.ap-south-1.amazonaws.com/hv-sdk-device-configs/hypersnap/android/"
                    + String.format("%s.json", "3.6.27");
            configManager.executor.submit(new FeatureConfigFetcher(configManager, url, callback));
        } else {
            // The cached path calls onSuccess synchronously on the caller's thread, while the
            // network path returns right away after handing the listener to the fetcher.
            HashMap<String, Boolean> features = PreferenceStore.getFeatureConfig();
            AppContext.getInstance().featureConfig = features;
            callback.onSuccess();
        }
    }

    public final void onEvent(int statusCode, String result) {
    }
}
