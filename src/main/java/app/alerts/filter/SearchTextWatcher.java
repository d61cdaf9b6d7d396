/*
 * Filters the notification fragment's alert list as the user types. Each change passes the whole
 * current text to the adapter's filter, then updates the clear button and the hasFilter flag.
 */
package app.alerts.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
  public final AlertNotificationFragment fragment;

  public SearchTextWatcher(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    fragment.adapter.getFilter().filter(charSequence);
    // Empty text hides the clear button and clears hasFilter; any other text sets the flag and
    // shows the button if hidden.
    if (charSequence.length() == 0) {
      fragment.binding.clearSearchButton.setVisibility(View.GONE);
      fragment.hasFilter = false;
    } else {
      fragment.hasFilter = true;
      if (fragment.binding.clearSearchButton.getVisibility() == View.GONE) {
        fragment.binding.clearSearchButton.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }
}
