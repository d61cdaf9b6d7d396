/*
 * On click, opens a WebViewDialogFragment showing a fixed policy page, passed as the "webUrl"
 * argument. The fragment is recorded in DialogManager's colorPickerFragment field.
 */
package ipo.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.DialogManager;
import app.ui.webdialog.WebViewDialogFragment;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class PolicyLinkClickListener implements View.OnClickListener{
    public final IpoApplicationFormActivity activity;

    public PolicyLinkClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewDialogFragment colorPickerFragment = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "https://downloads.broker.example/download/mobile/policy/ipotimes.html ");
        colorPickerFragment.setArguments(bundle);
        // The fragment is shown through the activity's support fragment manager with an empty tag.
        colorPickerFragment.show(activity.getSupportFragmentManager(), "");
        DialogManager.getInstance(activity).colorPickerFragment = colorPickerFragment;
    }
}
