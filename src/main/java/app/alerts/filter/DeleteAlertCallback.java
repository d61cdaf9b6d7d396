/*
 * Handles the answer to the delete confirmation for an alert notification. On OK it asks
 * AlertService to delete the alert identified by the model's symbol, and on success it reloads the
 * list through fetchAlerts. Cancel does nothing, and so do failures and the loaded-alerts
 * callback.
 */
package app.alerts.filter;

import app.dialog.DialogManager;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import java.util.ArrayList;

public final class DeleteAlertCallback implements DialogManager.ConfirmDialogCallback {
  public final AlertNotificationFragment fragment;
  public final AlertListModel model;

  public DeleteAlertCallback(AlertNotificationFragment fragment, AlertListModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public final void onPositiveButtonClicked() {
    AlertService.deleteAlert(this.fragment.activity, this.model.symbol, new AlertService.AlertCallback() {
      @Override
      public void onSuccess() {
        // Refetch so the list shown reflects the deletion.
        fragment.fetchAlerts();
      }

      @Override
      public void onAlertsLoaded(ArrayList<AlertListModel> allAlerts) {
      }

      @Override
      public void onFailure(int code) {
      }
    });
  }

  @Override
  public final void onNegativeButtonClicked() {
  }
}
