package app.location2;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import apicall.ApiCall;
import app.location.LocationListener;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import fused.FusedLocationClient;
import fused.LocationResultCallback;

import remote.ClientCall;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class LocationProvider {

    public static LocationProvider instance;
    public final Context context;
    public final LocationCallback callback = new LocationCallback();
    public Location lastLocation = null;
    public LocationListener listener;

    public final FusedLocationClient client;

    private final class LocationCallback extends LocationResultCallback {
        private LocationCallback() {
        }

        @Override
        public final void onLocationResult(LocationResult locationResult) {
            Location location;
            // The listener is read once, so the null check and the call use the same reference.
            LocationListener locationListener = LocationProvider.this.listener;
            if (locationListener != null) {
                // Only the last entry of the batch is reported; an empty batch reports null to the
                // listener.
                int size = locationResult.a.size();
                if (size == 0) {
                    location = null;
                } else {
                    location = locationResult.a.get(size - 1);
                }
                locationListener.onLocationChanged(location);
            }
        }
    }

    public LocationProvider(Context context) {
        this.context = context;
        // The client keeps the application context, while the field keeps the context passed in.
        client = new FusedLocationClient(context.getApplicationContext());
    }

    /**
     * Lazy and unsynchronized; only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static LocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProvider(context);
        }
        return instance;
    }

    // Returns the cached location; the lookup started here updates it asynchronously.
    public final Location getLastLocation() {
        try {
            com.google.android.gms.common.api.b_2 api = this.client;
            ApiCall.Builder builder = new ApiCall.Builder<>();
            builder.call = new ClientCall(api, 11);
            api.b(0, builder.build()).addOnSuccessListener(new OnSuccessListener() {
                @Override
                public final void onSuccess(Object obj) {
                    Location location = (Location) obj;
                    if (location != null) {
                        // A null result keeps the previous cached value instead of clearing it.
                        LocationProvider.this.lastLocation = location;
                    }
                }
            });
        } catch (NoClassDefFoundError e) {
            e.getMessage();
        }
        // Until a lookup has succeeded, this is null, including on the very first call.
        return this.lastLocation;
    }

    public final void requestLocationUpdates() {
        try {
            ArrayList arrayList = new ArrayList();
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.T1(5000L);
            LocationRequest.V1(1000L);
            locationRequest.d = true;
            locationRequest.c = 1000L;
            LocationRequest.V1(500L);
            locationRequest.i = 500L;
            locationRequest.U1(100);
            arrayList.add(locationRequest);
            FusedLocationClient fusedClient = this.client;
            LocationCallback locationCallback = this.callback;
            // The callback is registered against the main looper.
            Looper mainLooper = Looper.getMainLooper();
            fusedClient.requestUpdates(new zzbc(locationRequest, zzbc.r, null, false, false, false, null, false, false, null, Long.MAX_VALUE), locationCallback, mainLooper, null);
        } catch (NoClassDefFoundError e) {
            e.getMessage();
        }
    }
}
