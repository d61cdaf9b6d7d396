package app.pricealert.ui2;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.pricealert.EditAlertActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;

/**
 * Click handler for the revise icon on one alert card; opens the edit screen with the alert's
 * data, then closes the dialog.
 */
public final class ReviseAlertClickListener implements View.OnClickListener {
  public final AlertAdapter adapter;
  public final PriceAlertNotificationModel model;

  public ReviseAlertClickListener(AlertAdapter adapter, PriceAlertNotificationModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  @Override public void onClick(View view) {
    PriceAlertNotificationModel alert = model;
    int alertId = alert.alertId;
    AlertListModel alertListModel;
    PriceAlertDialogFragment frag = adapter.dialog;
    // The alert's own scrip is checked here; when it is null the edit screen is skipped but the
    // dialog is still dismissed.
    if (alert.scrip != null) {
      // Fields are copied across as the pairing below shows; the model's field names and
      // the list model's field names do not match one to one.
      alertListModel = new AlertListModel();
      alertListModel.symbol = alert.exchange;
      alertListModel.seriesType = (short) alert.condition;
      alertListModel.segment = (short) alert.segment;
      alertListModel.targetValue = alert.message;
      alertListModel.remarks = alert.alertValue;
      alertListModel.alertId = alert.scrip.getLotSize();
      alertListModel.exchange = alert.companyName;
      alertListModel.createdTime = Long.parseLong(alert.date);

      // Uses the static host activity recorded in onAttach as the intent's context.
      Intent openEditIntent =
          new Intent(PriceAlertDialogFragment.hostActivity, EditAlertActivity.class);
      openEditIntent.putExtra("ALERT_DATA", alertListModel);
      openEditIntent.putExtra("TAG", "Revise");
      openEditIntent.putExtra("IS_REVISE", true);
      frag.startActivity(openEditIntent);
    }
    // Runs whether or not the edit screen was opened.
    adapter.dialog.dismiss();
  }
}
