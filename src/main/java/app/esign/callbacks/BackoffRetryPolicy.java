/*
 * Volley retry policy with a 300,000 ms timeout that allows one retry; the second call to retry
 * rethrows the error.
 */
package app.esign.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class BackoffRetryPolicy implements RetryPolicy {
    public int retryCount;
    public int timeoutMs = 300000;

    @Override
    public final void retry(VolleyError error) throws VolleyError {

        ++this.retryCount;
        // The added term is zero, so the timeout stays at 300,000 ms after each retry.
        this.timeoutMs = (int) ((float) this.timeoutMs + 0.0F * (float) this.timeoutMs);
        if (!(this.retryCount <= 1)) {
            throw error;
        }
    }

    @Override
    public final int getCurrentRetryCount() {

        return this.retryCount;
    }

    @Override
    public final int getCurrentTimeout() {

        return this.timeoutMs;
    }
}
