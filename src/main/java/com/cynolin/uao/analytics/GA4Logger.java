package com.cynolin.uao.analytics;

import android.os.Bundle;

import com.cynolin.uao.DIY;

/**
 * One analytics event: the screen it happens on, its name and optional details. send() hands it
 * to the tracker the host app gave DIY.initialize; without one the event is dropped.
 */
public class GA4Logger {

    private String screenName;
    private String logEventName;
    private String interactionType;
    private String userType;

    public void setScreeName(String screenName) {
        this.screenName = screenName;
    }

    public void setLogEventName(String logEventName) {
        this.logEventName = logEventName;
    }

    public String getLogEventName() {
        return logEventName;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void send() {
        DIY diy = DIY.getInstance();
        if (diy == null || diy.getAnalyticsTracker() == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        if (interactionType != null) {
            params.putString("interaction_type", interactionType);
        }
        if (userType != null) {
            params.putString("user_type_hit", userType);
        }
        diy.getAnalyticsTracker().sendAnalyticTrackerEvent(logEventName, params);
    }
}
