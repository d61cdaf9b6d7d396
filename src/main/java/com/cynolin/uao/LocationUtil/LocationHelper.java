package com.cynolin.uao.LocationUtil;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;

import com.cynolin.uao.Constants;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.LocationRequest;

import gc.f_2;
import gc.j_2;
import gc.k_2;
import gc.z_2;

import app.apiclient.p;

import xb.a_2;
import xb.l0_2;
import xb.m0_2;

/**
 * LiveData that fetches a single current location when it gains an active observer and publishes
 * it; it does not keep tracking afterwards.
 */
public class LocationHelper extends LiveData<Location> {

    public Context context;
    private a_2 mFusedLocationClient;
    private gc.a_2 source;

    public LocationHelper(Context context) {
        this.context = context;
        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> locationApi = xb.c_2.a;
        mFusedLocationClient = new a_2(context);

        source = new gc.a_2();
    }

    @Override
    public void onActive() {
        super.onActive();
        // Each transition to active issues a new one-shot request, so observers re-attaching
        // trigger another fix.
        getCurrentLocation();
    }

    private void getCurrentLocation() {

        com.google.android.gms.common.api.b_2 fusedLocationProviderClient = mFusedLocationClient;
        m3.a_2 requestCall = source.a;
        // A fix must arrive within 30000 ms; the expiration below is computed from this.
        long timeout = 30000;

        LocationRequest create = new LocationRequest();

        // Priority 104 with zero interval and zero fastest interval makes this a single immediate
        // request rather than periodic updates.
        create.U1(104);
        create.T1(0);
        LocationRequest.V1(0L);

        boolean batching = true;
        create.d = true;
        create.c = 0;

        long elapsedRealtime = SystemClock.elapsedRealtime();
        long expiration = elapsedRealtime + timeout;

        // an overflowing sum means no expiration
        if (timeout > expiration)
            expiration = Long.MAX_VALUE;
        create.e = expiration;

        // A negative expiration is clamped to 0.
        if (create.e < 0)
            create.e = 0;


        zzbc requestInternal = new zzbc(create, zzbc.r, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        requestInternal.k = true;

        {
            LocationRequest locationRequest = requestInternal.a;
            long maxWaitTime = locationRequest.i;
            long interval = locationRequest.b;
            // With max wait raised to at least the interval, batching stays true only when max
            // wait is strictly greater; the zero values here always clear it.
            if (maxWaitTime < interval) {
                maxWaitTime = interval;
            }
            if (maxWaitTime <= interval) {
                batching = false;
            }

            if (!batching) {
                // Maximum accepted age of a cached location is 10000 ms, so a recent last-known
                // fix may be returned instead of a new one.
                requestInternal.q = 10000;
                p.a_2 callBuilder = new p.a_2<>();
                callBuilder.a = new r3.b_2(2, fusedLocationProviderClient, requestCall, requestInternal);
                callBuilder.b = new Feature[]{l0_2.b};
                z_2 task = fusedLocationProviderClient.b(0, callBuilder.a());


                // Routes the result through the cancellation source's task so the request can be
                // cancelled.
                if (requestCall != null) {
                    j_2 source = new j_2<>(requestCall);
                    m0_2 op = new m0_2(source);

                    task.j(k_2.a, op);
                    task = source.a;
                }

                task.f(new f_2<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null result (no fix within the timeout) leaves both the LiveData value
                        // and the shared coordinates unchanged.
                        if (location != null) {
                            setLocationData(location);
                        }
                    }
                });
            } else {
                throw new IllegalArgumentException(new StringBuilder(120).append("could not set max age when location batching is requested, interval=").append(interval).append("maxWaitTime=").append(maxWaitTime).toString());
            }
        }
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
