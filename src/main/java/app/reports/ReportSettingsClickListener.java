/*
 * Click listener that stores the fragment's exchangePopup as the DialogManager's current list
 * popup and then shows it.
 */
package app.reports;

import android.view.View;

import app.dialog.DialogManager;

/**
 * Shows the fragment's exchange popup through the DialogManager.
 */
public final class ReportSettingsClickListener implements View.OnClickListener {

    public final OrderReportFragment fragment;

    public ReportSettingsClickListener(OrderReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogManager manager = DialogManager.getInstance(fragment.getActivity());
        // The popup is read at click time, so it must be built before the first click; a null
        // exchangePopup makes show() throw.
        manager.listPopup = fragment.exchangePopup;
        manager.listPopup.show();
    }
}
