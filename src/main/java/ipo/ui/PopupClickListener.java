/*
 * On click, sets the UPI handle popup as DialogManager's current list popup and shows it.
 */
package ipo.ui;

import android.view.View;

import app.dialog.DialogManager;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class PopupClickListener implements View.OnClickListener {

    public final IpoApplicationFormActivity activity;

    public PopupClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until the UPI handle popup exists.
        if (activity.upiHandlePopup != null) {
            (DialogManager.getInstance(activity.getBaseContext()).listPopup = activity.upiHandlePopup).show();
        }
    }
}
