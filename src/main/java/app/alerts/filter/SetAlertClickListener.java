/*
 * Opens SearchActivity with isSetAlert true, expecting a result under request code 101.
 */
package app.alerts.filter;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.calreTro.SearchActivity;

public final class SetAlertClickListener implements View.OnClickListener {
  public final AlertNotificationFragment fragment;

  public SetAlertClickListener(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Disabled before launching; nothing in this listener enables it again.
    this.fragment.binding.setAlertButton.setEnabled(false);
    Intent intent = new Intent(this.fragment.getActivity(), SearchActivity.class);
    intent.putExtra("isSetAlert", true);
    this.fragment.startActivityForResult(intent, 101);
  }
}
