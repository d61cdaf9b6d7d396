/*
 * Dismiss listener whose only action is hiding the soft keyboard for the stored activity, so the
 * keyboard is not left open once the dialog is gone.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

public final class RefreshOnDismissListener implements DialogInterface.OnDismissListener {
    public final FragmentActivity activity;
    public RefreshOnDismissListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppUtils.getInstance().hideKeyboard(activity);

    }
}
