// Stand-in for the Adjust SDK's deferred deep link callback (attribution service, not served).
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
