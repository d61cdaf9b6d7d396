/*
 * Handles the edit option for the history screen. It dismisses the dialog and launches
 * EditAlertActivity through the history fragment with request code 99. It passes the model under
 * ALERT_DATA and the option label under TAG.
 */
package app.alerts.filter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbevel.espressomobile.pricealert.EditAlertActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;

public final class EditAlertHistoryClickListener implements View.OnClickListener {
public final Dialog dialog;
public final PriceAlertHistoryFragment owner;
public final AlertListModel model;
public final TextView textView;

public EditAlertHistoryClickListener(PriceAlertHistoryFragment fragment, Dialog dialog, TextView textView, AlertListModel model) {
  this.dialog = dialog;
  this.owner = fragment;
  this.model = model;
  this.textView = textView;
}

@Override
public void onClick(View view) {
  dialog.dismiss();
  String type = textView.getText().toString();
  Intent intent = new Intent(owner.activity, EditAlertActivity.class);
  intent.putExtra("ALERT_DATA", model);
  intent.putExtra("TAG", type);
  // The flag is true only for the label "Revise", case ignored; any other label, such as "Edit",
  // gives false.
  intent.putExtra("IS_REVISE", textView.getText().toString().equalsIgnoreCase("Revise"));
  owner.startActivityForResult(intent, 99);
}
}
