/*
 * Checks whether the GPS provider is on and fine-location permission is granted, and asks Play
 * services whether the device's location settings suit a high-accuracy request. The constructor
 * builds the location request and wraps it in a settings request once, and turnOnGps reuses that
 * settings request on each call. When the check fails with a resolvable status, the system dialog
 * is started and its answer returns to the activity's onActivityResult under
 * Constants.REQUEST_CHECK_SETTINGS.
 */
package com.cynolin.uao.LocationUtil;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.cynolin.uao.Constants;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public class GpsUtils {

    public Context context;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationRequest mLocationRequest;


    public GpsUtils(Context context) {
        this.context = context;

        mSettingsClient = LocationServices.getSettingsClient(context);


        // Order matters: buildLocationSettingsRequest reads mLocationRequest, so calling it first
        // would leave the settings request with no location request in it.
        createLocationRequest();
        buildLocationSettingsRequest();


    }

    /**
     * Wraps the single location request in a list; if it were null the builder would get an empty
     * list.
     */
    private void buildLocationSettingsRequest() {
        ArrayList<LocationRequest> requests = new ArrayList<>();

        if (mLocationRequest != null)
            requests.add(mLocationRequest);

        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // 10000 ms asks for a 10-second interval and 5000 ms allows updates every 5 seconds at the
        // fastest; this request only feeds the settings check, so these values describe what the
        // settings must support rather than starting updates.
        mLocationRequest.setInterval(10000);

        mLocationRequest.setFastestInterval(5000L);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Only the GPS provider is tested, so network-only location counts as off; a missing
     * LocationManager also gives false.
     */
    public boolean isGpsEnabled() {
        boolean gps_enabled;
        LocationManager lm = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        if (lm != null)
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        else
            gps_enabled = false;

        return gps_enabled;
    }

    /**
     * Only fine location is checked, so an app holding just coarse permission gets false.
     */
    public boolean isLocationPermissionGranted() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    public void turnOnGps() {
        // The cast throws ClassCastException when the context is not an Activity.
        Activity activity = (Activity) context;
        // The listeners are bound to the activity's lifecycle and dropped when it stops.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();

                        switch (statusCode) {
                            // Only a resolvable status starts the dialog; any other status code
                            // leaves the failure without action.
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The caller's activity must handle this request code in
                                    // onActivityResult to learn whether the user turned location
                                    // on.
                                    rae.startResolutionForResult((Activity) GpsUtils.this.context, Constants.REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                }
                                break;
                        }
                    }
                });
    }

}
