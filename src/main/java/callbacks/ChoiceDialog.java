/*
 * Dialog button handler for WithoutOTGSupportBiometricActivity that disables its optionButton,
 * enables alternateButton and dismisses the stored dialog rather than the dialogInterface passed
 * in.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.nsdl.egov.esignaar.WithoutOTGSupportBiometricActivity;

public final class ChoiceDialog implements DialogInterface.OnClickListener {
    public final WithoutOTGSupportBiometricActivity activity;
    public final AlertDialog dialog;

    public ChoiceDialog(WithoutOTGSupportBiometricActivity withoutOTGSupportBiometricActivity, AlertDialog alertDialog) {
        this.activity = withoutOTGSupportBiometricActivity;
        this.dialog = alertDialog;
    }

    /**
     * The button index i is ignored, so every button wired to this listener has the same effect.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.optionButton.setEnabled(false);
        this.activity.alternateButton.setEnabled(true);
        this.dialog.dismiss();
    }
}
