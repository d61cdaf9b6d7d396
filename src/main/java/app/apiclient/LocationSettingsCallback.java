/*
 * Single-method callback that receives a LocationSettingsResult.
 */
package app.apiclient;

import com.google.android.gms.location.LocationSettingsResult;

public interface LocationSettingsCallback<R> {
    public void onResult(LocationSettingsResult result);
}
