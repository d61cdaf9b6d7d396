/*
 * Limits a fling in the alert list to one page: the target is the snapped item plus or minus one
 * by velocity sign, with zero moving forward, clamped to the list.
 */
package app.pricealert.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public final class PageSnapHelper extends PagerSnapHelper {
  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    View currentView = findSnapView(layoutManager);
    if (currentView == null) {
      return RecyclerView.NO_POSITION;
    }

    int currentPosition = layoutManager.getPosition(currentView);
    int position = RecyclerView.NO_POSITION;

    if (layoutManager.canScrollHorizontally()) {
      position = velocityX < 0 ? currentPosition - 1 : currentPosition + 1;
    }
    if (layoutManager.canScrollVertically()) {
      position = velocityY < 0 ? currentPosition - 1 : currentPosition + 1;
    }

    // Example: at item 0 with velocityX -800 the target -1 becomes 0; with no items min(-1, 0)
    // gives -1, which is NO_POSITION.
    position = Math.min(layoutManager.getItemCount() - 1, Math.max(position, 0));
    return position;
  }
}
