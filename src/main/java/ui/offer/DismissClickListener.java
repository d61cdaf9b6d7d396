package ui.offer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.globalFiles.BaseActivity;

import java.util.ArrayList;

import util.ParamReader;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FragmentActivity activity;
    public final BondConfirmDialogFragment fragment;

    public DismissClickListener(BondConfirmDialogFragment fragment, Dialog dialog,
                                FragmentActivity activity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Cancel closes only the success dialog. Otherwise the dialog is closed too, result code 100
     * goes to whichever activity started this one, and when more than one activity is stacked,
     * one from the stack is finished.
     */
    @Override
    public void onClick(View view) {
        fragment.dismiss();
        if (fragment.isCancel) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
            activity.setResult(100);
            final ArrayList<Activity> stack = BaseActivity.activityStack;
            if (stack.size() > 1) {
                ((Activity) ParamReader.getFromEnd(stack, 1)).finish();
            }
        }
    }
}
