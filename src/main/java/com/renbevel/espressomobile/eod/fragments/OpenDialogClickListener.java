/*
 * On click, opens the TaxPlFilterFragment's "from" list popup, first storing it as the listPopup
 * of that activity's DialogManager.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;

import app.dialog.DialogManager;

public final class OpenDialogClickListener implements View.OnClickListener {

    public final TaxPlFilterFragment owner;

    public OpenDialogClickListener(TaxPlFilterFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogManager manager = DialogManager.getInstance(owner.getActivity());
        (manager.listPopup = owner.fromPopup).show();
    }
}
