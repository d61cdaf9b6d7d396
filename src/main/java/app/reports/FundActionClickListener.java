/*
 * Turns a tap on the limit statement screen into one of two confirmed actions, chosen by the kind
 * fixed at construction. Each branch guards on the session login type, then passes
 * ConfirmationDialogs a callback bound to the owning fragment, using the same arguments in both
 * branches.
 */
package app.reports;

import android.view.View;

import account.CustomerSession;
import app.core.ConfirmationDialogs;
import app.twofa2.ActionType;

/**
 * Kind 0 confirms and starts an "ADD FUND" transfer; any other kind confirms and navigates through
 * ReportNavCallback.
 */
public final class FundActionClickListener implements View.OnClickListener {
    public final LimitStmtReportFragment owner;
    /**
     * 0 selects the add-fund branch; every other value, including negatives, takes the default
     * branch.
     */
    public final int kind;

    public FundActionClickListener(LimitStmtReportFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                LimitStmtReportFragment fragment = owner;
                // Both actions are limited to trading users; the second also needs an attached
                // activity.
                if (CustomerSession.getInstance().loginType != CustomerSession.LoginType.TRADINGUSER) {
                    // Non-trading users get a silent no-op, with no dialog or message.
                    return;
                }

                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2,
                        new FundTransferCallback(fragment, "ADD FUND"));
                return;
            }
            default: {
                LimitStmtReportFragment fragment = owner;
                // The short-circuit checks mContext first, so a detached fragment never reaches
                // the session lookup.
                if (fragment.mContext == null || CustomerSession.getInstance().loginType != CustomerSession.LoginType.TRADINGUSER) {
                    return;
                }

                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE,
                        true, 2, new ReportNavCallback(fragment));
                return;
            }
        }
    }
}
