package app.reports;

import app.core.ConfirmationDialogs;

/**
 * Callback used by {@link TradeReportFragment}; on confirmation it reloads the report.
 */
public final class RefreshCallback implements ConfirmationDialogs.ConfirmationCallback {

    public final TradeReportFragment fragment;

    public RefreshCallback(TradeReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        // No action on cancel
    }

    @Override
    public final void onConfirm() {
        fragment.loadReport();
    }
}
