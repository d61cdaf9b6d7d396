/*
 * Animates the fingerprint icon on a background thread, then, after an error, hands the hint reset
 * back to the UI thread.
 */
package fingerprint;

import android.content.res.Resources;

public final class IconAnimationTask implements Runnable {
    public final FingerprintHelper handler;
    public final boolean error;
    public final Resources.Theme theme;

    public IconAnimationTask(FingerprintHelper fingerprintHelper, boolean error, Resources.Theme theme) {
        this.handler = fingerprintHelper;
        this.error = error;
        this.theme = theme;
    }

    // Steps through the icon frames; after an error the hint is restored.
    @Override
    public void run() {
        try {
            // Errors step through frames 0 to 8, about 225 ms; a success steps through 0 to 9 and
            // so ends on the success image, about 250 ms.
            for (int frame = 0; frame < (error ? 9 : 10); frame++) {
                Thread.sleep(25L);
                this.handler.setIconForFrame(frame, this.theme);
            }
            if (error) {
                this.handler.activity.runOnUiThread(new ShowStateTask(this.handler, 1));
            }
        } catch (Exception ignored) {
        }
    }
}
