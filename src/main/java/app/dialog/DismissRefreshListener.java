/*
 * Hides the soft keyboard for the stored activity whenever the dialog it is attached to is
 * dismissed, whatever closed it.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

public final class DismissRefreshListener implements DialogInterface.OnDismissListener {

    private final FragmentActivity activity;

    public DismissRefreshListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppUtils.getInstance().hideKeyboard(activity);
    }
}
