/*
 * Updates the fingerprint status on the UI thread: action 0 comes from a successful scan, and
 * action 1 from the end of an error animation.
 */
package fingerprint;

import app.core.AppUtils;

import app.resources2.AttrRes;
import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.StringRes;

public final class ShowStateTask implements Runnable {

    public final int action;
    public final FingerprintHelper handler;

    public ShowStateTask(FingerprintHelper fingerprintHelper, int action) {
        this.action = action;
        this.handler = fingerprintHelper;
    }

    // Action 0 shows the success state; any other action resets to the hint after a short pause.
    @Override
    public void run() {
        switch (action) {
            case 0:
                handler.statusText.setTextColor(handler.statusText.getResources().getColor(ColorRes.success_color));
                handler.statusText.setText(handler.statusText.getResources().getString(StringRes.fingerprint_success));
                // The listener hears of the success 1.3 s later through DialogActionTask action 1,
                // after the 10-frame success animation of about 250 ms.
                handler.icon.postDelayed(
                        new DialogActionTask(handler, 1), 1300);
                handler.applyResultStyle(false);
                break;

            default:
                // Keeps the error text visible for 1 s before the hint replaces it.
                handler.icon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The color is read from the activity's theme attribute, so the hint
                        // returns to the normal text style after the warning color.
                        handler.statusText.setTextColor(AppUtils.getInstance().getThemeColor(handler.activity, AttrRes.appTextStyle));
                        handler.statusText.setText(handler.activity.getResources().getString(StringRes.fingerprint_hint));
                        // Restores the idle icon over the last error animation frame.
                        handler.icon.setImageResource(DrawableRes.ic_fingerprint_new);
                    }
                }, 1000);
                break;
        }


    }
}
