/*
 * Turns single taps on RecyclerView rows into ItemClickCallback calls with the adapter position
 * and the child view. It uses a GestureDetector with TapGestureListener, which answers true only
 * on a tap's up event.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener {

    public final GestureDetector gestureDetector;
    public ItemClickCallback listener;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public RecyclerTapListener(final FragmentActivity activity, final ItemClickCallback callback) {

        listener = callback;
        gestureDetector = new GestureDetector(activity, new TapGestureListener());

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuiting, touches outside any child never reach the detector. The
        // position passed on can be RecyclerView.NO_POSITION if the row's item is gone.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(view.getChildAdapterPosition(childView), childView);
        }
        // Returning false lets RecyclerView keep scrolling and lets child views keep their own
        // touches.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent e) {

    }
}
