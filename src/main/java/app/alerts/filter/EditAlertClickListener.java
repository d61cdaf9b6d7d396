/*
 * Handles the edit option in an alert notification's action dialog. It closes the dialog and
 * starts EditAlertActivity for a result with request code 99. The activity receives the alert
 * model, the option's label as TAG, and a revise flag.
 */
package app.alerts.filter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbevel.espressomobile.pricealert.EditAlertActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;

public final class EditAlertClickListener implements View.OnClickListener {
public final Dialog dialog;
public final AlertListModel model;
public final AlertNotificationFragment fragment;
public final TextView textView;

public EditAlertClickListener(AlertNotificationFragment fragment, Dialog dialog, TextView textView, AlertListModel model) {
  this.fragment = fragment;
  this.textView = textView;
  this.dialog = dialog;
  this.model = model;
}

@Override
public void onClick(View view) {
  dialog.dismiss();
  String type = textView.getText().toString();
  Intent intent = new Intent(fragment.activity, EditAlertActivity.class);
  intent.putExtra("ALERT_DATA", model);
  intent.putExtra("TAG", type);
  // True only when the label reads "Revise", ignoring case, so "REVISE" also counts.
  intent.putExtra("IS_REVISE", textView.getText().toString().equalsIgnoreCase("Revise"));
  fragment.startActivityForResult(intent, 99);
}
}
