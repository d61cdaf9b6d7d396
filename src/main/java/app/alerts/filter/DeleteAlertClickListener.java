/*
 * Handles the delete option in an alert notification's action dialog. It closes that dialog, then
 * checks the network. When the network is available it asks for confirmation, and
 * DeleteAlertCallback carries out the deletion if the user accepts. When it is not, it shows the
 * no-network alert instead.
 */
package app.alerts.filter;

import android.app.Dialog;
import android.view.View;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import app.dialog.DialogManager;
import app.core2.ErrorLogger;
import network.NetworkUtils;

public final class DeleteAlertClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final AlertListModel model;
  public final AlertNotificationFragment fragment;

  public DeleteAlertClickListener(AlertNotificationFragment fragment, Dialog dialog, AlertListModel model) {
    this.dialog = dialog;
    this.model = model;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Dismissed before either branch, so the action dialog closes whether or not the network is
    // available.
    this.dialog.dismiss();
    AlertNotificationFragment owner = this.fragment;
    AlertListModel alertModel = this.model;
    if (NetworkUtils.isNetworkAvailable(owner.activity)) {
      try {
        DialogManager.getInstance(owner.activity)
            .showTwoButtonAlert("Delete", owner.activity.getString(R.string.delete_alert), "Ok", "Cancel", 0, false, new DeleteAlertCallback(owner, alertModel));
      } catch (Exception e) {
        // An exception while building or showing the confirmation is logged under the notification
        // screen's tag rather than thrown.
        new ErrorLogger(owner.getActivity()).logError("deleteAlert", "Error", e, "PriceAlertNotificationFragment");
      }
    } else {
      DialogManager.getInstance(owner.activity).showNoNetworkAlert();
    }
  }
}
