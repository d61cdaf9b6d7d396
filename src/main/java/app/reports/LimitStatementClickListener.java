/*
 * Handles two clicks on the limit statement screen, chosen by kind. Kind 0 asks a trading user to
 * confirm a fund withdrawal through FundTransferCallback labelled WITHDRAW FUND. Any other kind
 * opens the limit statement note dialog.
 */
package app.reports;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogManager;
import app.dialog.DialogSizeAdjustListener;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.twofa2.ActionType;

public final class LimitStatementClickListener implements View.OnClickListener {
    public final LimitStmtReportFragment owner;
    public final int kind;

    public LimitStatementClickListener(LimitStmtReportFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                LimitStmtReportFragment fragment = owner;
                // Other login types get no reaction to the click.
                if (CustomerSession.getInstance().loginType != CustomerSession.LoginType.TRADINGUSER) {
                    return;
                }

                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2,
                        new FundTransferCallback(fragment, "WITHDRAW FUND"));
                return;
            }
            default: {
                LimitStmtReportFragment fragment = owner;
                // Relies on the owner's cached context; when it is null the click is ignored.
                if (fragment.mContext != null) {
                    DialogSizeAdjustListener listener;
                    // Builds the note dialog the same way as on the holdings screen: no title, a
                    // 75% dim, and a transparent window so the layout's own background shows. Its
                    // size is adjusted on each layout pass, and its close button gets a 5 dp
                    // rounded aluminium stroke and dismisses the dialog. Any failure while
                    // building it is swallowed and no dialog appears.
                    try {
                        Dialog dialog = new Dialog(fragment.mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(LayoutRes2.dialog_limit_stmt_note);
                        Window window = dialog.getWindow();
                        window.setDimAmount(0.75f);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ViewTreeObserver observer = dialog.getWindow().getDecorView().getViewTreeObserver();
                        listener = new DialogSizeAdjustListener(dialog, fragment.mContext);
                        observer.addOnGlobalLayoutListener(listener);

                        TextView ok = (TextView) dialog.findViewById(IdRes.tvClose);
                        int dp5 = AppUtils.getInstance().dpToPx(fragment.mContext.getResources(), 5);

                        ShapeDrawableBuilder okBuilder = new ShapeDrawableBuilder(fragment.mContext);
                        okBuilder.setStrokeColorRes(ColorRes.aluminium);
                        okBuilder.cornerRadii = new float[]{dp5, dp5, dp5, dp5};
                        okBuilder.applyDrawable(ok);

                        ok.setOnClickListener(new DialogDismissClickListener(dialog));
                        dialog.setCancelable(true);
                        // Recorded in DialogManager before showing, so it can be reached as the
                        // current dialog.
                        DialogManager.getInstance(fragment.mContext).currentDialog = dialog;
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
    }
}
