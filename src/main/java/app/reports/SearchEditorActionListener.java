/*
 * Hides the soft keyboard on any editor action from a search box, using the owning fragment's
 * cached activity.
 */
package app.reports;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AppUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int kind;

    public SearchEditorActionListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int id, KeyEvent event) {
        switch (kind) {
            case 0: {
                // Kind 0 expects a HoldingReportFragment and any other kind a
                // PositionReportFragment; a mismatched fragment throws ClassCastException.
                HoldingReportFragment parent = (HoldingReportFragment) fragment;
                AppUtils.getInstance().hideKeyboard(parent.activity);
                break;
            }
            default: {
                PositionReportFragment parent = (PositionReportFragment) fragment;
                AppUtils.getInstance().hideKeyboard(parent.activity);
                break;
            }
        }
        // Returning true marks every action as handled, so the editor's default action does not
        // run.
        return true;
    }
}
