/*
 * Click handler for a dialog choice: it clears both given radio buttons, has the activity select
 * option 3, and then dismisses the dialog.
 */
package app.esign.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.nsdl.egov.esignaar.IrisAuthenticationActivity;

public final class IrisModeResetThreeListener implements View.OnClickListener {
    public final IrisAuthenticationActivity activity;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final Dialog dialog;

    public IrisModeResetThreeListener(IrisAuthenticationActivity activity, RadioButton firstRadio, RadioButton secondRadio, Dialog dialog) {

        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        this.firstRadio.setChecked(false);
        this.secondRadio.setChecked(false);
        // The clearing comes first, so selectOption sees both buttons unchecked and any state it
        // sets is left in place; dismissal follows.
        this.activity.selectOption(3);
        this.dialog.dismiss();
    }
}
