package app.core;

import android.app.ProgressDialog;
import android.content.Context;

import app.twofa2.TwoFaDialog;

/**
 * The dismiss callback ConfirmationDialogs hands to the TwoFaDialog it shows. The dialog's code
 * closes progressDialog when a check succeeds, calls onFailure when one fails (the dialog stays
 * for another try) and onSuccess when the dialog is closed without a verified factor.
 */
public final class FingerprintSuccessHandler implements TwoFaDialog.DismissListener {

    public final ProgressDialog progressDialog;

    public FingerprintSuccessHandler(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
    }

    /** The dialog is done without a verified factor: it closes and the waiting actions are declined. */
    public void onSuccess() {
        ConfirmationDialogs.getInstance().dismissAll();
    }

    public void onFailure() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
