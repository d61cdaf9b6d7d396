package com.cynolin.uao.mvvm;

import android.os.Bundle;

/**
 * A request from a view model to open another screen; the activity observing the view model
 * carries it out (CommonActivity.startActivity(Navigator)).
 */
public class Navigator {

    public enum NavigationAction {
        startActivity,
        startActivityForResult
    }

    private final NavigationAction action;
    private final Class<?> target;
    private final Bundle bundle;
    private final int requestCode;

    /**
     * Opens the target for a result under the request code.
     */
    public Navigator(Class<?> target, Bundle bundle, int requestCode) {
        this.action = NavigationAction.startActivityForResult;
        this.target = target;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    public Navigator(NavigationAction action, Class<?> target, Bundle bundle) {
        this.action = action;
        this.target = target;
        this.bundle = bundle;
        this.requestCode = -1;
    }

    public NavigationAction getAction() {
        return action;
    }

    public Class<?> getTarget() {
        return target;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
