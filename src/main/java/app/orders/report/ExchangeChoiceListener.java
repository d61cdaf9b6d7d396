/*
 * Handles the trailing square-off confirmation for one exchange label. Cancelling closes the
 * position dialog, while confirming maps "TRAILING SQ NSE" to Exchanges.NC and "TRAILING SQ BSE"
 * to Exchanges.BC before calling squareOffOnExchange.
 */
package app.orders.report;

import app.core.ConfirmationDialogs;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

public final class ExchangeChoiceListener implements ConfirmationDialogs.ConfirmationCallback {

    public final PositionReportDialog dialog;
    public final String exchangeName;

    public ExchangeChoiceListener(PositionReportDialog dialog, String exchangeName) {
        this.dialog = dialog;
        this.exchangeName = exchangeName;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Any other label is ignored and leaves the dialog open.
        switch (exchangeName) {
            case "TRAILING SQ NSE":
                PositionReportDialog.squareOffOnExchange(dialog, Exchanges.NC);
                break;
            case "TRAILING SQ BSE":
                PositionReportDialog.squareOffOnExchange(dialog, Exchanges.BC);
                break;
        }
    }
}
