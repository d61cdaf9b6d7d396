/*
 * Calls AppUtils.hideKeyboard for the held activity whenever the dialog this listener is
 * registered on is dismissed, whatever closed it, so no button handler has to do it alone.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;


import app.core.AppUtils;

public final class DismissNavigationListener implements DialogInterface.OnDismissListener {
    public final FragmentActivity activity;

    public DismissNavigationListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AppUtils.getInstance().hideKeyboard(this.activity);
    }
}
