// Stand-in for the Adjust SDK's event (attribution service, not served): the event token only.
package com.adjust.sdk;

public final class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
