/*
 * Click handler that unchecks one radio button, asks the activity to select option 3, and then
 * dismisses the dialog.
 */
package app.esign.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.nsdl.egov.esignaar.IrisAuthenticationActivity;

public final class IrisModeSingleThreeListener implements View.OnClickListener {
    public final IrisAuthenticationActivity activity;

    public final RadioButton radio;

    public final Dialog dialog;

    public IrisModeSingleThreeListener(IrisAuthenticationActivity activity, RadioButton radio, Dialog dialog) {

        this.activity = activity;
        this.radio = radio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        this.radio.setChecked(false);
        // The button is cleared first, so selectOption has the final say over its checked state
        // within this handler.
        this.activity.selectOption(3);
        this.dialog.dismiss();
    }
}
