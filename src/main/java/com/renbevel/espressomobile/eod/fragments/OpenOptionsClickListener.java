/*
 * On click, opens the TaxPlFilterFragment's "to" list popup, first storing it as the activity
 * DialogManager's listPopup; FilterItemClickListener handles the pick and dismisses it.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;

import app.dialog.DialogManager;

public final class OpenOptionsClickListener implements View.OnClickListener {
    public final TaxPlFilterFragment owner;

    public OpenOptionsClickListener(TaxPlFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogManager manager = DialogManager.getInstance(owner.getActivity());
        (manager.listPopup = owner.toPopup).show();
    }
}
