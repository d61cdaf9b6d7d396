package app.ipinfo;

import models.IpInfo;

/**
 * Callback for IP info results.
 */
public interface IpInfoCallback {
    /**
     * Called with either a freshly fetched result or the cached one; the caller cannot tell which
     * apart except by its created-at date.
     */
    void onData(IpInfo ipInfo);
    /**
     * Called only on an API error when no usable cached value exists.
     */
    void onNoData();
}
