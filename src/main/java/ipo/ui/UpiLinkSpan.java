/*
 * Clickable span that opens a WebViewDialogFragment with a fixed UPI information page, passed as
 * the "webUrl" argument.
 */
package ipo.ui;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import app.dialog.DialogManager;
import app.ui.webdialog.WebViewDialogFragment;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class UpiLinkSpan extends ClickableSpan {
    public final IpoApplicationFormActivity activity;
    public UpiLinkSpan(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View widget) {
        WebViewDialogFragment colorPickerFragment = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "https://www.npci.org.in/what-we-do/upi/live-ipo");
        colorPickerFragment.setArguments(bundle);
        // As with PolicyLinkClickListener, the fragment is shown with an empty tag and recorded in
        // DialogManager's colorPickerFragment field.
        colorPickerFragment.show(activity.getSupportFragmentManager(), "");
        DialogManager.getInstance(activity).colorPickerFragment = colorPickerFragment;
    }
}
