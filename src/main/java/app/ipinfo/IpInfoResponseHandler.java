/*
 * Receives the result of an IP info request and routes it to an IpInfoCallback. A non-null API
 * result is parsed into IpInfo, stamped with the current time, saved as JSON under the
 * "ipAddressData" preference and passed on. On error, the cachedIpInfo given at construction is
 * used instead, provided it has a creation time.
 */
package app.ipinfo;

import app.location.LocationResultCallback;

import co.belrabex.hypersnapsdk.face.PreferenceStore;

import json.JsonParser;

import java.util.Date;
import java.util.Objects;

import app.model.DocsResultPayload;
import app.model.DocsUploadCallback;
import models.IpInfo;

/**
 * Handles API responses for IP info requests, caching a fresh result and
 * falling back to the cached one on error.
 */
public final class IpInfoResponseHandler implements LocationResultCallback {
    public final IpInfoStore store;
    public final IpInfoCallback callback;
    public final IpInfo cachedIpInfo;

    @Override
    public final void onResult(DocsUploadCallback apiError, DocsResultPayload result) {
        Objects.toString(apiError);
        Objects.toString(result);
        // A result with data takes priority even when apiError is also set.
        if (result != null && result.getApiResult() != null) {
            IpInfo ipInfo = (IpInfo) new JsonParser().fromJson(IpInfo.class, String.valueOf(result.getApiResult()));
            ipInfo.setCreatedAt(new Date());
            // The JSON is saved with its createdAt stamp; the error path below only falls back to
            // a cached IpInfo that carries such a stamp.
            PreferenceStore.preferences.edit().putString("ipAddressData", new JsonParser().toJson(ipInfo)).apply();
            callback.onData(ipInfo);
        } else if (apiError != null) {
            if (cachedIpInfo != null && cachedIpInfo.getCreatedAt() != null) {
                callback.onData(cachedIpInfo);
            } else {
                callback.onNoData();
            }
        }
    }

    public IpInfoResponseHandler(IpInfoStore store, IpInfoCallback callback, IpInfo cachedIpInfo) {
        this.store = store;
        this.callback = callback;
        this.cachedIpInfo = cachedIpInfo;
    }
}
