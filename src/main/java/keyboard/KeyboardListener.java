package keyboard;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import app.openaccount.OpenAccountFragment;
import app.order.chart.ChartOrderFragment;
import app.order.chart.KeyboardFragment;
import app.reports.EmfCollateralReportFragment;
import app.reports.EmfHoldingReportFragment;
import app.reports.DpHoldingReportFragment;
import footer.FooterAdapter;

/**
 * One listener class for several screens; the type given with the owner picks what it does:
 * 2 feeds the order keypad's input into the order screen, 3 hands the order screen's field to the
 * keypad, 4 closes the open-account form once its alert is dismissed, 6 and 8 refresh a report
 * on a pull, 7 reloads the collateral report when a footer entry is picked.
 */
public final class KeyboardListener implements SwipeRefreshLayout.OnRefreshListener,
        FooterAdapter.OnItemSelectedListener, ChartOrderFragment.KeypadCallback, DialogManager.DismissCallback {
    /**
     * Key code sent by the keypad's close button.
     */
    public static final int CLOSE_KEY = 100;

    public final Fragment owner;
    public final int type;

    public KeyboardListener(Fragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Keypad input for the order screen: the text so far goes into the focused field; the close
     * key, or the keypad going away (teardown), hides the keypad.
     */
    public void onKeyboardInput(int keyCode, boolean teardown, String text) {
        if (type != 2) {
            return;
        }
        ChartOrderFragment fragment = (ChartOrderFragment) owner;
        if (teardown || keyCode == CLOSE_KEY) {
            fragment.hideKeypad();
        } else if (ChartOrderFragment.focusedField != null) {
            ChartOrderFragment.focusedField.setText(text);
        }
    }

    /**
     * The order screen moved the focus to another field: the keypad edits that field from now on.
     */
    @Override
    public void update(String currentValue, String label) {
        if (type == 3) {
            KeyboardFragment fragment = (KeyboardFragment) owner;
            fragment.label = label;
            fragment.inputBuffer = new StringBuilder(currentValue);
        }
    }

    @Override
    public void onComplete() {
        if (type == 4) {
            OpenAccountFragment fragment = (OpenAccountFragment) owner;
            if (fragment.isAdded()) {
                fragment.activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (type == 6) {
            DpHoldingReportFragment fragment = (DpHoldingReportFragment) owner;
            fragment.binding.refreshLayout.setRefreshing(false);
            fragment.fetchReport();
        } else if (type == 8) {
            EmfHoldingReportFragment fragment = (EmfHoldingReportFragment) owner;
            fragment.binding.swipeRefresh.setRefreshing(false);
            fragment.fetchReport();
        }
    }

    @Override
    public void onItemSelected(int position) {
        if (type == 7) {
            ((EmfCollateralReportFragment) owner).loadEmfReports();
        }
    }
}
