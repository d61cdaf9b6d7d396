// Stand-in for the Adjust SDK's attribution result (attribution service, not served).
package com.adjust.sdk;

public final class AdjustAttribution {
    public String trackerToken;
}
