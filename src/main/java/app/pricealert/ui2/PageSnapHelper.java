package app.pricealert.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

/**
 * Snaps a fling to exactly one page, forward or back, from the snap view.
 */
public final class PageSnapHelper extends x_2 {
  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    View currentView = findSnapView(layoutManager);
    if (currentView == null) {
      return RecyclerView.NO_POSITION;
    }

    int currentPosition = RecyclerView.LayoutManager.I(currentView);
    int position = RecyclerView.NO_POSITION;

    // When both axes scroll, the vertical result wins.
    if (layoutManager.f()) {
      position = velocityX < 0 ? currentPosition - 1 : currentPosition + 1;
    }
    if (layoutManager.g()) {
      position = velocityY < 0 ? currentPosition - 1 : currentPosition + 1;
    }

    // Clamps to 0 through item count - 1; with no items the result is -1.
    position = Math.min(layoutManager.B() - 1, Math.max(position, 0));
    return position;
  }
}
