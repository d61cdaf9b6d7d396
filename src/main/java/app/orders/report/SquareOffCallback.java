/*
 * Confirmation callback for the trailing square-off options of DpHoldingReportSheet's menu. Either
 * answer closes the sheet; on confirm the sheet's openOrderForExchange runs with Exchanges.NC for
 * the "TRAILING SQ NSE" label and Exchanges.BC for any other label.
 */
package app.orders.report;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.ConfirmationDialogs;

public final class SquareOffCallback implements ConfirmationDialogs.ConfirmationCallback {
    public final String optionLabel;
    public final DpHoldingReportSheet owner;

    public SquareOffCallback(DpHoldingReportSheet sheet, String optionLabel) {
        this.owner = sheet;
        this.optionLabel = optionLabel;
    }

    @Override public void onCancel() {
        this.owner.dismiss();
    }

    /**
     * Ignores case when matching the label; any other label, even an unexpected one, goes to BC.
     */
    @Override public void onConfirm() {
        this.owner.dismiss();
        if (this.optionLabel.equalsIgnoreCase("TRAILING SQ NSE")) {
            this.owner.openOrderForExchange(Exchanges.NC);
        } else {
            this.owner.openOrderForExchange(Exchanges.BC);
        }
    }
}
