/*
 * Dialog dismiss callback, created by showResultDialog, that finishes the fragment's host activity
 * when the alert closes, but only if finishActivity is set and the fragment still has an activity.
 */
package app.forgotpassword;

import app.dialog.DialogManager;

/**
 * Finishes the host activity once the alert is acknowledged, if requested.
 */
public final class FinishOnDismissListener implements DialogManager.DismissCallback {
    public final NewPasswordFragment fragment;
    public final boolean finishActivity;

    public FinishOnDismissListener(NewPasswordFragment f, boolean finish) {
        this.fragment = f;
        this.finishActivity = finish;
    }

    @Override
    public void onComplete() {
        if (finishActivity && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
