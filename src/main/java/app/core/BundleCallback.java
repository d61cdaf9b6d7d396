/*
 * Single-method callback that hands a Bundle result to its implementer.
 */
package app.core;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle);
}
