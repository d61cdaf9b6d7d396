/*
 * Submit handler for the web consent dialog that reports a consent type to the fragment's
 * ConsentListener, requiring the verify checkbox first when userConcern is set; it does not
 * dismiss the dialog.
 */
package app.ui.webdialog;

import android.view.View;
import android.widget.Toast;

import app.core.AppUtils;

public final class ConsentClickListener implements View.OnClickListener {
    public final WebViewDialogFragment fragment;
    public ConsentClickListener(WebViewDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        // With userConcern, a ticked box sends CONSENT_TYPE_BIGTRADE when bigTrade is true, else
        // CONSENT_TYPE_EMF, and an unticked box shows a toast instead; without it CONSENT_TYPE_EMF
        // is sent directly. A null listener makes the click do nothing.
        if (fragment.userConcern) {
            if (fragment.verifyCheckbox.isChecked()) {
               if (fragment.consentListener != null) {
                   fragment.consentListener.onConsentSelected(fragment.bigTrade ? "CONSENT_TYPE_BIGTRADE" : "CONSENT_TYPE_EMF");
               }
            } else {
                AppUtils.getInstance().showToast(fragment.getActivity(),Toast.LENGTH_SHORT,"Please accept the terms and conditions");
            }
        } else {
            if (fragment.consentListener != null) {
                fragment.consentListener.onConsentSelected("CONSENT_TYPE_EMF");
            }
        }
    }
}
