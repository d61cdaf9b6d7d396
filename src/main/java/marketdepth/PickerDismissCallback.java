/*
 * Order dialog callback whose confirm does nothing. DetailQuoteStocksFragment passes it when a row
 * tap opens the order dialog.
 */
package marketdepth;

import app.trading.dialog.OrderDialogLauncher;

public final class PickerDismissCallback implements OrderDialogLauncher.DialogCallback{
    @Override public final void onConfirm() { }
}
