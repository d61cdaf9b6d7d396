/*
 * Click handler for a two-factor option dialog. When either option's image is visible it dismisses
 * the dialog and passes both visibility flags to the host. Otherwise it shows a toast asking for a
 * choice, whose wording depends on the PIN panel's visibility and requireSelection.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.core.AppUtils;
import app.resources2.IdRes;

public final class TwoFactorOptionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageView optionAView;
    public final ImageView optionBView;
    public final Dialog dialog;
    public final DialogManager.DialogHandler host;
    public final boolean requireSelection;

    public TwoFactorOptionClickListener(
            final ImageView optionA,
            final ImageView optionB,
            final Dialog dialogRef,
            final DialogManager.DialogHandler handler,
            final boolean requireOption,
            final Activity context) {
        this.optionAView = optionA;
        this.optionBView = optionB;
        this.dialog = dialogRef;
        this.host = handler;
        this.requireSelection = requireOption;
        this.activity = context;
    }

    @Override
    public void onClick(final View view) {
        // A visible option image counts as that option being selected.
        final boolean hasSelection = optionAView.getVisibility() == View.VISIBLE
                || optionBView.getVisibility() == View.VISIBLE;

        if (hasSelection) {
            dialog.dismiss();
            // Visibility is read again after dismiss and sent as two flags, so both can be true at
            // once.
            final boolean optionAVisible = optionAView.getVisibility() == View.VISIBLE;
            final boolean optionBVisible = optionBView.getVisibility() == View.VISIBLE;
            // The host opens the two-factor intro screen for the chosen option
            host.onTrueClick(optionAVisible, optionBVisible, dialog);
            return;
        }

        // The PIN panel is looked up in the dialog's own view tree at click time.
        final View pinPanel = dialog.findViewById(IdRes.fpinContainer);
        final boolean isPinPanelVisible = pinPanel.getVisibility() == View.VISIBLE;
        if (isPinPanelVisible) {
            // Only when the PIN panel is visible and requireSelection is false does the "Select
            // Any one of Option" text appear; every other case shows "Select option to continue".
            if (requireSelection) {
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Select option to continue");
            } else {
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Select Any one of Option");
            }
        } else {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Select option to continue");
        }
    }
}
