/*
 * Keeps the shared AppUtils singleton pointed at the current screen. Each FragmentActivity that is
 * created or resumed is stored in AppUtils.activity. The isReady flag is set false on resume and
 * true on pause, and the other lifecycle callbacks do nothing.
 */
package com.renbevel.espressomobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only FragmentActivity instances are stored, so a plain Activity leaves the previous
        // reference in place.
        if (activity instanceof FragmentActivity) {
            AppUtils.getInstance().activity = (FragmentActivity)activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            AppUtils.getInstance().activity = (FragmentActivity)activity;
        }
        AppUtils.getInstance().isReady = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppUtils.getInstance().isReady = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


    }

    @Override
    public void onActivityDestroyed(Activity activity) {


    }

}
