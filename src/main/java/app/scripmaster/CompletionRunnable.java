/*
 * Finishes one manual master download for the fragment it holds. The first run after a download
 * starts reports success: an alert if the activity's current screen name matches "scrip master"
 * ignoring case, otherwise a toast. It then restores the fragment's idle state and unticks every
 * row.
 */
package app.scripmaster;

import android.widget.Toast;

import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;
import app.dialog.DialogManager;

public final class CompletionRunnable implements Runnable {

    public final ManualDownloadFragment fragment;

    public CompletionRunnable(ManualDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getView can schedule several of these runnables, and this flag lets only the first one
        // act. The flag is reset when the next download starts.
        if (!fragment.completed) {
            fragment.completed = true;
            if (fragment.getActivity() != null
                    && ((BaseActivity) fragment.getActivity()).currentScreenName.equalsIgnoreCase("scrip master")) {
                DialogManager.getInstance(fragment.getContext()).showTwoButtonAlert("Success",
                        "Download completed successfully",
                        "Continue", "Close", -1, false,
                        new DialogManager.ConfirmDialogCallback() {
                            @Override
                            public void onPositiveButtonClicked() {
                                if (fragment.getActivity() != null) {
                                    // Continue leaves the screen the same way the fragment's
                                    // cancel button does.
                                    fragment.getActivity().onBackPressed();
                                }
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
            } else {
                AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT,
                        "Download completed successfully");
            }
            // Re-enabling the download button ends the busy state, so row clicks, checkbox changes
            // and cancel respond again.
            fragment.downloadButton.setEnabled(true);
            fragment.cancelButton.setEnabled(true);
            fragment.clearSelection();
        }
    }
}
