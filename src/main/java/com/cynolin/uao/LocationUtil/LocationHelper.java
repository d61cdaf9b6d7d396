package com.cynolin.uao.LocationUtil;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;

import com.cynolin.uao.Constants;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * LiveData that fetches a single current location when it gains an active observer and publishes
 * it; it does not keep tracking afterwards.
 */
public class LocationHelper extends LiveData<Location> {

    public Context context;
    private FusedLocationProviderClient mFusedLocationClient;
    private CancellationTokenSource source;

    public LocationHelper(Context context) {
        this.context = context;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        source = new CancellationTokenSource();
    }

    @Override
    public void onActive() {
        super.onActive();
        // Each transition to active issues a new one-shot request, so observers re-attaching
        // trigger another fix.
        getCurrentLocation();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Cancel any pending request; a fresh source lets the next activation issue a new one.
        source.cancel();
        source = new CancellationTokenSource();
    }

    private void getCurrentLocation() {
        // A fix must arrive within 30000 ms. Low-power priority makes this a single immediate
        // request rather than periodic updates, and a cached location up to 10000 ms old may be
        // returned instead of a new one. The result goes through the cancellation source's token
        // so the request can be cancelled.
        CurrentLocationRequest request = new CurrentLocationRequest.Builder()
                .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                .setDurationMillis(30000)
                .setMaxUpdateAgeMillis(10000)
                .build();
        mFusedLocationClient.getCurrentLocation(request, source.getToken())
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null result (no fix within the timeout) leaves both the LiveData value
                        // and the shared coordinates unchanged.
                        if (location != null) {
                            setLocationData(location);
                        }
                    }
                });
    }

    private void setLocationData(Location location) {
        // setValue must run on the main thread; the success callback is expected to be delivered
        // there.
        setValue(location);

        // Coordinates are also stored as strings in shared globals so code outside the observers
        // can read the last fix.
        Constants.latitude = location.getLatitude() + "";
        Constants.longitude = location.getLongitude() + "";

    }
}
