/*
 * On click, sets the account popup as DialogManager's current list popup for the base context,
 * then shows it.
 */
package ipo.ui;

import android.view.View;

import app.dialog.DialogManager;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class DropdownClickListener implements View.OnClickListener {

    public final IpoApplicationFormActivity activity;

    public DropdownClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        (DialogManager.getInstance(activity.getBaseContext()).listPopup = activity.accountPopup).show();
    }
}
