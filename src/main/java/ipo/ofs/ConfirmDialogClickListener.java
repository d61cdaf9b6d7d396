/*
 * Handles the tap on the track-order button of the result dialog that
 * OfsConfirmationSheet.onDataLoaded builds. After a cancel it closes the dialog and has the
 * sheet's listener, cast to OfsListFragment, reload tracked orders. In every other mode it closes
 * the dialog, sets result code 100 on the activity and finishes the topmost activity on the stack.
 */
package ipo.ofs;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.globalFiles.BaseActivity;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final OfsConfirmationSheet sheet;
    public final Dialog dialog;
    public final FragmentActivity activity;

    public ConfirmDialogClickListener(OfsConfirmationSheet sheet, Dialog dialog, FragmentActivity activity) {
        this.sheet = sheet;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isCancel is read when the tap happens, so it reflects the mode the sheet was opened with
        // even though the sheet is already dismissed.
        if (sheet.isCancel) {
            dialog.dismiss();
            if (sheet.listener != null)
                ((OfsListFragment) sheet.listener).loadTrackOrders(false);
        } else {
            dialog.dismiss();
            activity.setResult(100);
            // Closes the topmost activity on the stack.
            if (BaseActivity.activityStack.size() > 1)
                BaseActivity.activityStack.get(BaseActivity.activityStack.size() - 1).finish();
        }
    }
}
