/*
 * Opens the IPO terms page in a WebViewDialogFragment, passing the page address under the "webUrl"
 * argument.
 */
package ipoform;

import android.os.Bundle;
import android.view.View;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

import app.dialog.DialogManager;
import app.ui.webdialog.WebViewDialogFragment;

/**
 * Opens the IPO terms and conditions page in an in-app web dialog when the view is clicked.
 */
public final class TermsLinkClickListener implements View.OnClickListener {
    public final IpoApplicationFormActivity activity;

    public TermsLinkClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewDialogFragment termsDialog = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "https://downloads.broker.example/download/mobile/policy/ipoterms.html");
        termsDialog.setArguments(bundle);
        termsDialog.show(activity.getSupportFragmentManager(), "");
        // The open dialog is stored in DialogManager's colorPickerFragment field, which keeps a
        // reference to it there.
        DialogManager.getInstance(activity).colorPickerFragment = termsDialog;
    }
}
