/*
 * Handles the delete option in an alert history row's action dialog. It closes that dialog, then
 * either shows a delete confirmation wired to DeleteAlertDialogListener for this model or, without
 * a network, the no-network alert.
 */
package app.alerts.filter;

import android.app.Dialog;
import android.view.View;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import app.dialog.DialogManager;
import app.core2.ErrorLogger;
import network.NetworkUtils;

public final class DeleteAlertHistoryClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final PriceAlertHistoryFragment owner;
  public final AlertListModel model;

  public DeleteAlertHistoryClickListener(PriceAlertHistoryFragment owner, Dialog dialog, AlertListModel model) {
    this.dialog = dialog;
    this.owner = owner;
    this.model = model;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
    AlertListModel alertModel = model;
    if (NetworkUtils.isNetworkAvailable(this.owner.activity)) {
      try {
        DialogManager.getInstance(owner.activity).showTwoButtonAlert("Delete", owner.activity.getString(R.string.delete_alert), "Ok", "Cancel", 0, false, new DeleteAlertDialogListener(owner, alertModel));
      } catch (Exception e) {
        // Any exception from creating or showing the confirmation is logged under the history
        // fragment's tag rather than propagated.
        ErrorLogger logger = new ErrorLogger(owner.getActivity());
        logger.logError("deleteAlert", "Error", e, "PriceAlertHistoryFragment");
      }
    } else {
      DialogManager.getInstance(owner.activity).showNoNetworkAlert();
    }
  }
}
