/*
 * Confirmation callback that opens the IPO application form for one entry of the fragment's
 * ipoList, passed as the "ipoData" extra.
 */
package ipo.ui;

import android.content.Intent;

import app.core.ConfirmationDialogs;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class IpoFormLauncher implements ConfirmationDialogs.ConfirmationCallback {
    public final CurrentIpoFragment fragment;
    public final int position;

    public IpoFormLauncher(CurrentIpoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(fragment.getActivity(), IpoApplicationFormActivity.class);
        intent.putExtra("ipoData", fragment.ipoList.get(position));
        // Request code 100 sends the form's result back to the fragment's onActivityResult.
        // position must be a valid index into ipoList.
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onCancel() {
    }
}
