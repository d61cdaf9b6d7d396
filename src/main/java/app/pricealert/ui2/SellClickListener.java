/*
 * Sends a page's sell action to the dialog's openTrade and closes the dialog; openTrade runs
 * first, so any confirmation prompt starts before dismissal.
 */
package app.pricealert.ui2;

import android.view.View;

import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;

public final class SellClickListener implements View.OnClickListener {
  public final AlertAdapter adapter;
  public final PriceAlertNotificationModel model;

  public SellClickListener(AlertAdapter adapter, PriceAlertNotificationModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  @Override public void onClick(View view) {
    adapter.dialog.openTrade("SELL", model);
    adapter.dialog.dismiss();
  }
}
