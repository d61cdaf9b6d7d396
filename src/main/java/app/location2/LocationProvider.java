/*
 * Wraps the Play services fused location client in a lazily created shared instance.
 * requestLocationUpdates registers the inner callback, which hands the newest location of each
 * batch to the listener field. getLastLocation starts a one-shot lookup whose non-null result
 * overwrites lastLocation. The two paths do not meet: updates reach only the listener, and the
 * lookup only refreshes the cache. Updates that arrive while listener is null are dropped.
 */
package app.location2;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.location.LocationListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class LocationProvider {

    /**
     * Set by the first getInstance call and kept afterwards, so later calls ignore their context
     * argument.
     */
    public static LocationProvider instance;
    public final Context context;
    public final LocationCallback callback = new LocationCallback();
    public Location lastLocation = null;
    public LocationListener listener;

    public final FusedLocationProviderClient client;

    private final class LocationCallback extends com.google.android.gms.location.LocationCallback {
        private LocationCallback() {
        }

        @Override
        public final void onLocationResult(LocationResult locationResult) {
            Location location;
            LocationListener locationListener = LocationProvider.this.listener;
            if (locationListener != null) {
                List<Location> locations = locationResult.getLocations();
                int size = locations.size();
                // An empty batch still calls the listener, passing null, so onLocationChanged must
                // accept null.
                if (size == 0) {
                    location = null;
                } else {
                    // Takes the last entry of the batch; with three fixes delivered together,
                    // index 2 is passed on.
                    location = locations.get(size - 1);
                }
                locationListener.onLocationChanged(location);
            }
        }
    }

    public LocationProvider(Context context) {
        this.context = context;
        // The client is built from the application context, while the context field keeps whatever
        // was passed in.
        client = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
    }

    public static LocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProvider(context);
        }
        return instance;
    }

    // Returns the cached location; the lookup started here updates it asynchronously.
    public final Location getLastLocation() {
        // NoClassDefFoundError is caught so that a device without the Play services classes gets
        // the cached value instead of a crash.
        try {
            this.client.getLastLocation().addOnSuccessListener(new OnSuccessListener() {
                @Override
                public final void onSuccess(Object result) {
                    Location location = (Location) result;
                    if (location != null) {
                        LocationProvider.this.lastLocation = location;
                    }
                }
            });
        } catch (NoClassDefFoundError e) {
            e.getMessage();
        }
        return this.lastLocation;
    }

    public final void requestLocationUpdates() {
        try {
            ArrayList arrayList = new ArrayList();
            LocationRequest locationRequest = new LocationRequest();
            // Asks for updates about every 5000 ms, accepts them as often as every 1000 ms, and
            // allows batches to be held at most 500 ms, at high accuracy.
            locationRequest.setInterval(5000L);
            locationRequest.setFastestInterval(1000L);
            locationRequest.setMaxWaitTime(500L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            arrayList.add(locationRequest);
            FusedLocationProviderClient fusedClient = this.client;
            LocationCallback locationCallback = this.callback;
            Looper mainLooper = Looper.getMainLooper();
            // Passing the main looper makes onLocationResult, and with it the listener, run on the
            // main thread.
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, mainLooper);
        } catch (NoClassDefFoundError e) {
            e.getMessage();
        }
    }
}
