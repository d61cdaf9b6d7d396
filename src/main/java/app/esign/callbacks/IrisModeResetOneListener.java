/*
 * Click handler for a dialog choice: it unchecks two radio buttons, tells the activity to select
 * option 1, then closes the dialog.
 */
package app.esign.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.nsdl.egov.esignaar.IrisAuthenticationActivity;

public final class IrisModeResetOneListener implements View.OnClickListener {
    public final IrisAuthenticationActivity activity;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final Dialog dialog;

    public IrisModeResetOneListener(IrisAuthenticationActivity activity, RadioButton firstRadio, RadioButton secondRadio, Dialog dialog) {

        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        this.firstRadio.setChecked(false);
        this.secondRadio.setChecked(false);
        // Both buttons are cleared before selectOption runs, so this handler never undoes any
        // radio state that selectOption sets; the dialog closes last.
        this.activity.selectOption(1);
        this.dialog.dismiss();
    }
}
