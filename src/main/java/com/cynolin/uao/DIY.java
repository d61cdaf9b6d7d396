package com.cynolin.uao;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.cynolin.uao.analytics.AnalyticsTracker;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Date;

import database.DatabaseHelper;
import database.DatabaseRepository;

/**
 * Entry point of the account-opening module. The host app calls initialize once; every screen
 * then reads the context, the environment, the host flavour and the local database from
 * getInstance(), which is null until then.
 */
public class DIY {

    private static DIY instance;

    private final Application application;
    private final DIYBuildType buildType;
    private final String trackerToken;
    private final AnalyticsTracker analyticsTracker;
    private DatabaseRepository databaseRepository;
    private volatile String gaid;

    private DIY(Application application, DIYBuildType buildType, String trackerToken, AnalyticsTracker analyticsTracker) {
        this.application = application;
        this.buildType = buildType;
        this.trackerToken = trackerToken;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * trackerToken is the install attribution token that new applications are tagged with;
     * analytics events of the module go to tracker.
     */
    public static synchronized void initialize(Application application, DIYBuildType buildType, String trackerToken, AnalyticsTracker tracker) {
        instance = new DIY(application, buildType, trackerToken, tracker);
        instance.readAdvertisingId();
    }

    /**
     * Play services may not be asked for the advertising id on the main thread.
     */
    private void readAdvertisingId() {
        new Thread(() -> {
            try {
                gaid = AdvertisingIdClient.getAdvertisingIdInfo(application).getId();
            } catch (Exception e) {
                gaid = null;
            }
        }, "DIY-gaid").start();
    }

    public static DIY getInstance() {
        return instance;
    }

    public Context getContext() {
        return application;
    }

    public DIYBuildType getBuildType() {
        return buildType;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public String getTrackerToken() {
        return trackerToken;
    }

    /**
     * The module runs inside the Espresso trading app when the host's package says so; the other
     * hosts (the SK app and the agents' DSA app) are separate apps.
     */
    public boolean isEspresso() {
        return application.getPackageName().contains("espresso");
    }

    /**
     * Only the agents' DSA app runs the assisted journey; this host runs the customer's own one.
     */
    public boolean isDSA() {
        return false;
    }

    /**
     * The new registration UI belongs to the SK host app.
     */
    public boolean enableSkNewUi() {
        return false;
    }

    /**
     * Authority of the module's file provider, as declared in the host's manifest.
     */
    public String providerName() {
        return application.getPackageName() + ".provider";
    }

    public Typeface getAppTypeface() {
        return Typeface.DEFAULT;
    }

    /**
     * Id of the signed-in user, 0 when nobody is signed in.
     */
    public int getUserId() {
        return DIYGlobals.user != null ? DIYGlobals.user.getID() : 0;
    }

    /**
     * Advertising id of the device; null until it has been read, or when the device has none.
     */
    public String getGAID() {
        return gaid;
    }

    /**
     * Who is recorded as creating or changing a record: the signed-in user's name.
     */
    public String changedBy() {
        return DIYGlobals.user != null ? DIYGlobals.user.getUsername() : null;
    }

    public Date changedAt() {
        return new Date();
    }

    public synchronized DatabaseRepository getDatabaseRepository() {
        if (databaseRepository == null) {
            databaseRepository = new DatabaseHelper(application);
        }
        return databaseRepository;
    }
}
