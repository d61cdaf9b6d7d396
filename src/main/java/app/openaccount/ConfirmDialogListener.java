/*
 * Handles the two buttons of a confirm dialog for OpenAccountFragment. The negative button leaves
 * the screen by popping the back stack. The positive button first starts DiyWebViewActivity and
 * then pops the back stack.
 */
package app.openaccount;

import android.content.Context;
import android.content.Intent;

import app.dialog.DialogManager;

import com.renbevel.espressomobile.openAccount.DiyWebViewActivity;

public final class ConfirmDialogListener implements DialogManager.ConfirmDialogCallback {
    public final OpenAccountFragment owner;

    public ConfirmDialogListener(OpenAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNegativeButtonClicked() {
        // The pop is skipped once the fragment is detached, because isAdded then returns false.
        if (this.owner.activity.getSupportFragmentManager() != null && this.owner.isAdded()) {
            this.owner.activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onPositiveButtonClicked() {
        if (this.owner.activity != null) {
            this.owner.activity.startActivity(new Intent((Context)this.owner.activity, DiyWebViewActivity.class));
        }
        // activity is dereferenced again here only when it is present.
        if (this.owner.activity != null && this.owner.activity.getSupportFragmentManager() != null && this.owner.isAdded()) {
            this.owner.activity.getSupportFragmentManager().popBackStack();
        }
    }
}
