/*
 * Dismiss handler for the position report's dialogs; kind selects the step. Kind 0 runs when the
 * dialog it is attached to closes. It stops the report's refresh, marks the report as not loaded,
 * then builds and shows the square-off-all success dialog on DialogManager's context. The success
 * dialog's own dismissal goes through DismissListenerWrapper to a kind 1 instance of this class,
 * which takes the default branch. That branch closes the helper sheet and, unless the report has
 * loaded again meanwhile, updates the title and passes an action to the main activity.
 */
package app.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppUtils;
import app.core.ScripState;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogManager;
import app.actions.PagerAndDialogClickListener;
import app.orders.report.DismissListenerWrapper;
import app.orders.ui.DialogLayoutListener;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import com.renbevel.espressomobile.MainActivity;
import refresh.RefreshListener;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PositionReportFragment owner;
    public final int kind;

    public DialogDismissListener(PositionReportFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // Any kind other than 0 takes the default branch; the success dialog built in kind 0 is
        // given kind 1.
        switch (kind) {
            case 0: {
                PositionReportFragment parent = owner;
                parent.stopRefresh();
                // isLoaded is cleared here and read again in the default branch, so the title
                // update and main-activity action run when the success dialog closes, unless
                // something sets it back to true in between.
                parent.isLoaded = false;
                DialogManager manager = DialogManager.getInstance(parent.activity);
                RefreshListener onCheckStatus = new RefreshListener(parent, 13);
                DialogDismissListener onSuccessDismiss = new DialogDismissListener(parent, 1);
                // Shows the "square off all" success dialog
                try {
                    // The dialog is built only while the manager still holds its context; any
                    // failure during the build is swallowed, and then no success dialog appears.
                    if (manager.contextRef.get() != null) {
                        Dialog dialog = new Dialog(manager.contextRef.get());
                        // The feature must be requested before
                        // setContentView or the framework throws.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(LayoutRes2.dialog_sqoff_all_success);
                        TextView checkStatus = (TextView) dialog.findViewById(IdRes.tvCheckOrderStatus);
                        ImageView close = (ImageView) dialog.findViewById(IdRes.ivClose);
                        int dp5 = AppUtils.getInstance().dpToPx(manager.contextRef.get().getResources(), 5);
                        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(manager.contextRef.get());
                        builder.setStrokeColorRes(ColorRes.aluminium);
                        builder.cornerRadii = new float[]{dp5, dp5, dp5, dp5};
                        builder.applyDrawable(checkStatus);
                        dialog.setCancelable(true);
                        dialog.getWindow().setDimAmount(0.75f);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getDecorView().getViewTreeObserver()
                                .addOnGlobalLayoutListener(new DialogLayoutListener(manager, dialog));
                        // Closing the success dialog by any route, including the close icon and
                        // cancel, reaches the default branch of a kind 1 listener through this
                        // wrapper.
                        dialog.setOnDismissListener(new DismissListenerWrapper(onSuccessDismiss, 1));
                        close.setOnClickListener(new DialogDismissClickListener(dialog));
                        checkStatus.setOnClickListener(new PagerAndDialogClickListener(2, manager, onCheckStatus, dialog));
                        // The dialog becomes the manager's current one before the finishing check,
                        // so it is recorded even when it is not shown.
                        manager.currentDialog = dialog;
                        if (!((Activity) manager.contextRef.get()).isFinishing()) {
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            default: {
                PositionReportFragment parent = owner;
                // Runs when the success dialog is dismissed: clears the pending-refresh flag and
                // closes the helper bottom sheet if one is set.
                parent.pendingRefresh = false;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = parent.helper;
                if (sheet != null) {
                    sheet.dismiss();
                }
                // A report that has loaded again stops here; otherwise the title is updated for
                // the current fragment while the report still has an activity, and action code 7
                // goes to the main activity held in ScripState.instance.
                if (parent.isLoaded) {
                    break;
                }
                Activity activity = parent.activity;
                if (activity != null) {
                    ((MainActivity) activity).updateTitleForFragment();
                }
                ((MainActivity) ScripState.instance).handleAction((short) 7, new ScripState());
                break;
            }
        }
    }
}
