package com.cynolin.uao.LocationUtil;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.zzb;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import gc.f_2;
import gc.k_2;
import gc.s_2;
import gc.t_2;
import gc.x_2;
import gc.y_2;
import gc.z_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.apiclient.h1_2;
import app.apiclient.h_2;
import app.apiclient.p;

import ta.i_2;

import xb.c_2;
import xb.d_2;
import xb.e_2;

/**
 * Checks GPS and location permission state and asks the location settings service whether the
 * request below can be met, prompting the user to change settings when it cannot. The context must
 * be an Activity for turnOnGps.
 */
public class GpsUtils {

    public Context context;
    private e_2 mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationRequest mLocationRequest;


    /**
     * Builds the location request before the settings request, because the settings request copies
     * whatever mLocationRequest holds at that moment.
     */
    public GpsUtils(Context context) {
        this.context = context;

        a_2<a_2.c_2.c_3> locationApi = c_2.a;
        mSettingsClient = new e_2(context);


        createLocationRequest();
        buildLocationSettingsRequest();


    }

    private void buildLocationSettingsRequest() {
        ArrayList<LocationRequest> requests = new ArrayList<>();

        if (mLocationRequest != null)
            requests.add(mLocationRequest);

        // The settings request holds at most the single request built in createLocationRequest; if
        // that were null the list would be empty.
        mLocationSettingsRequest = new LocationSettingsRequest(requests, false, false, null);
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Interval is 10000 ms; the fastest interval below is 5000 ms, so updates may arrive twice
        // as often as the nominal interval.
        mLocationRequest.T1(10000);

        // validate and apply the 5000 ms interval
        LocationRequest.V1(5000L);
        // The flag is set before the 5000 ms value so the explicit fastest interval is kept rather
        // than derived from the 10000 ms interval.
        mLocationRequest.d = true;
        mLocationRequest.c = 5000L;

        mLocationRequest.U1(100);
    }

    /**
     * Reports only the GPS provider; a device with network location on but GPS off returns false.
     * A missing LocationManager also counts as disabled.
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
     * Only fine location counts; a grant of coarse location alone returns false.
     */
    public boolean isLocationPermissionGranted() {
        if (q0.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    /**
     * Starts an asynchronous settings check. Nothing happens on success; on a resolvable failure
     * the system dialog is launched with request code 1, so the calling Activity receives the
     * user's choice in onActivityResult.
     */
    public void turnOnGps() {
        b_2 settingsClient = mSettingsClient;
        LocationSettingsRequest settingsRequest = mLocationSettingsRequest;

        // check the current location settings against the request
        p.a_2 callBuilder = new p.a_2<>();
        callBuilder.a = new m3.a_2(settingsRequest, 18);
        z_2 t = settingsClient.b(0, callBuilder.a());
        // The cast throws ClassCastException when the context is not an Activity, before any null
        // check below is reached.
        Activity activity = (Activity) context;
        f_2 success = new f_2<d_2>() {
            @Override
            public void onSuccess(d_2 response) {
            }
        };

        x_2 mainExecutor = k_2.a;
        t_2 successListener = new t_2(mainExecutor, success);
        t.b.a(successListener);
        // The success listener is already registered before this check, so a null activity throws
        // after registration.
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }

        // bind the success listener to the activity's lifecycle
        h_2 lifecycleFragment;
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            WeakHashMap fragments = h1_2.d;
            Reference reference = (WeakReference) fragments.get(fragmentActivity);
            // The fragment is cached per activity through weak references, so a collected entry is
            // rebuilt and the lookup by tag reuses a fragment already attached to the activity.
            if (reference == null || (lifecycleFragment = (h1_2) reference.get()) == null) {
                h1_2 supportFragment;
                try {
                    supportFragment = (h1_2) fragmentActivity.getSupportFragmentManager()
                            .findFragmentByTag("SupportLifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            e);
                }
                // A fragment being removed cannot carry callbacks, so a fresh one is added under
                // the same tag.
                if (supportFragment == null || supportFragment.isRemoving()) {
                    supportFragment = new h1_2();
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = a7.a_2.d(supportFragmentManager, supportFragmentManager);
                    transaction.e(0, supportFragment, "SupportLifecycleFragmentImpl", 1);
                    transaction.k();
                }
                lifecycleFragment = supportFragment;
                fragments.put(fragmentActivity, new WeakReference<>(lifecycleFragment));
            }
        } else {
            WeakHashMap fragments = zzb.d;
            Reference reference = (WeakReference) fragments.get(activity);
            if (reference == null || (lifecycleFragment = (zzb) reference.get()) == null) {
                zzb frameworkFragment;
                try {
                    frameworkFragment = (zzb) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl",
                            e);
                }
                if (frameworkFragment == null || frameworkFragment.isRemoving()) {
                    frameworkFragment = new zzb();
                    activity.getFragmentManager().beginTransaction().add(frameworkFragment, "LifecycleFragmentImpl")
                            .commitAllowingStateLoss();
                }
                lifecycleFragment = frameworkFragment;
                fragments.put(activity, new WeakReference<>(lifecycleFragment));
            }
        }
        // Reuses one stop callback per lifecycle fragment so all listeners for the activity are
        // dropped together when it stops.
        y_2 onStopCallback = (y_2) lifecycleFragment.n(y_2.class, "TaskOnStopCallback");
        if (onStopCallback == null) {
            onStopCallback = new y_2(lifecycleFragment);
        }
        // The listener list is shared with the stop callback, so additions lock on it.
        synchronized (onStopCallback.b) {
            onStopCallback.b.add(new WeakReference(successListener));
        }
        // Called after each registration so a task that has already completed delivers to the
        // listener just added.
        t.w();

        gc.e_2 failureListener = new gc.e_2() {


            @Override
            public void onFailure(Exception e) {
                // Assumes every failure is an ApiException; any other exception type throws
                // ClassCastException here.
                int statusCode = ((ApiException) e).a.b;

                switch (statusCode) {
                    case CommonStatusCodes
                            .RESOLUTION_REQUIRED:

                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;


                            Activity context = (Activity) GpsUtils.this.context;


                            Status status = rae.a;

                            // Only a status carrying a resolution can be shown to the user;
                            // otherwise the failure is ignored.
                            if (status.d != null) {
                                i_2.h(status.d);
                                PendingIntent intent = status.d;
                                // If the pending intent has been cancelled the send fails and is
                                // silently dropped, leaving GPS unchanged.
                                context.startIntentSenderForResult(intent.getIntentSender(),
                                        1, null
                                        , 0, 0, 0);
                            }


                        } catch (IntentSender.SendIntentException sie) {
                        }
                        break;
                }
            }
        };
        Activity activity1 = (Activity) this.context;

        s_2 failureListenerEntry = new s_2(mainExecutor, failureListener);
        t.b.a(failureListenerEntry);
        if (activity1 == null) {
            throw new NullPointerException("Activity must not be null");
        }

        // bind the failure listener to the activity's lifecycle
        h_2 failureLifecycleFragment;
        // Same lifecycle binding as for the success listener, so both listeners share the
        // activity's fragment and stop callback.
        if (activity1 instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity1;
            WeakHashMap fragments = h1_2.d;
            Reference reference = (WeakReference) fragments.get(fragmentActivity);
            if (reference == null || (failureLifecycleFragment = (h1_2) reference.get()) == null) {
                h1_2 supportFragment;
                try {
                    supportFragment = (h1_2) fragmentActivity.getSupportFragmentManager()
                            .findFragmentByTag("SupportLifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            e);
                }
                if (supportFragment == null || supportFragment.isRemoving()) {
                    supportFragment = new h1_2();
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = a7.a_2.d(supportFragmentManager, supportFragmentManager);
                    transaction.e(0, supportFragment, "SupportLifecycleFragmentImpl", 1);
                    transaction.k();
                }
                failureLifecycleFragment = supportFragment;
                fragments.put(fragmentActivity, new WeakReference<>(failureLifecycleFragment));
            }
        } else {
            WeakHashMap fragments = zzb.d;
            Reference reference = (WeakReference) fragments.get(activity1);
            if (reference == null || (failureLifecycleFragment = (zzb) reference.get()) == null) {
                zzb frameworkFragment;
                try {
                    frameworkFragment = (zzb) activity1.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl",
                            e);
                }
                if (frameworkFragment == null || frameworkFragment.isRemoving()) {
                    frameworkFragment = new zzb();
                    activity1.getFragmentManager().beginTransaction().add(frameworkFragment, "LifecycleFragmentImpl")
                            .commitAllowingStateLoss();
                }
                failureLifecycleFragment = frameworkFragment;
                fragments.put(activity1, new WeakReference<>(failureLifecycleFragment));
            }
        }
        y_2 failureOnStopCallback = (y_2) failureLifecycleFragment.n(y_2.class, "TaskOnStopCallback");
        if (failureOnStopCallback == null) {
            failureOnStopCallback = new y_2(failureLifecycleFragment);
        }
        synchronized (failureOnStopCallback.b) {
            failureOnStopCallback.b.add(new WeakReference(failureListenerEntry));
        }
        t.w();


    }

}
