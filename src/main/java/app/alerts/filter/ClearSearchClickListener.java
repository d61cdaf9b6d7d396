/*
 * Empties the notification fragment's search field on click; setting empty text fires any attached
 * TextWatcher with a zero-length sequence.
 */
package app.alerts.filter;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
  public final AlertNotificationFragment fragment;

  public ClearSearchClickListener(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.binding.searchEditText.setText("");
  }
}
