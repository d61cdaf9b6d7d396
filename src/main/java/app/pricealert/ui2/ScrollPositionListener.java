/*
 * Keeps the dialog's "current/total" counter in step with the list after each scroll state change.
 */
package app.pricealert.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
  public final PriceAlertDialogFragment fragment;

  public ScrollPositionListener(PriceAlertDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    try {
      // First visible index 2 with 5 alerts shows "3/5"; any exception, such as a missing layout
      // manager, is swallowed and the old text stays.
      fragment.notificationNumberText.setText(
          (((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1) + "/" + (
              fragment.alerts.size()));
    } catch (Exception e) {
    }
  }
}
