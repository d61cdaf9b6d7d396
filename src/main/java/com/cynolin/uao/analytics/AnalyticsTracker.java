package com.cynolin.uao.analytics;

import android.os.Bundle;

/**
 * Receives the module's analytics events; the host app hands one to DIY.initialize and forwards
 * the events to its analytics service.
 */
public interface AnalyticsTracker {

    void sendAnalyticTrackerEvent(String eventName, Bundle params);
}
