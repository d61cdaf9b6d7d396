package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/**
 * "Add now" of the second-factor offer: hands the marked choices (fingerprint, MPIN) to the
 * handler; with nothing marked it does nothing. MPIN counts only when TOTP is not already on.
 */
public final class AddNowClickListener implements View.OnClickListener {
    public final ImageView fingerprintSelected;
    public final ImageView mpinSelected;
    public final Dialog dialog;
    public final DialogManager.DialogHandler handler;
    public final boolean totpEnabled;
    public final Activity activity;

    public AddNowClickListener(ImageView fingerprintSelected, ImageView mpinSelected, Dialog dialog,
                               DialogManager.DialogHandler handler, boolean totpEnabled, Activity activity) {
        this.fingerprintSelected = fingerprintSelected;
        this.mpinSelected = mpinSelected;
        this.dialog = dialog;
        this.handler = handler;
        this.totpEnabled = totpEnabled;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean fingerprint = fingerprintSelected.getVisibility() == View.VISIBLE;
        boolean mpin = !totpEnabled && mpinSelected.getVisibility() == View.VISIBLE;
        if (fingerprint || mpin) {
            handler.onTrueClick(fingerprint, mpin, dialog);
        }
    }
}
