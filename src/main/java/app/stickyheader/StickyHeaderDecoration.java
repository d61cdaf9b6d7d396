/*
 * Passes every touch the list sees to one GestureDetector. A single tap inside a rect recorded by
 * the decoration's last draw becomes a showMoreMenu call with that header's view. Hit-testing
 * reads headerRects, so nothing matches until the decoration has drawn at least once.
 */
package app.stickyheader;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands taps on a drawn sticky header to its click listener, with the tap's x inside the header.
 */
public final class StickyHeaderDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void showMoreMenu(int x, View header);
    }

    public final RecyclerView recyclerView;
    public final StickyHeaderAdapter decoration;
    /**
     * While null, taps on a header are still taken but do nothing.
     */
    public OnHeaderClickListener headerClickListener;
    final GestureDetector detector;

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderAdapter decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1) return false;
                View header = decoration.headerProvider.getHeader(recyclerView, position);
                if (headerClickListener != null) {
                    // Example: a header drawn at left 16 and tapped at x 100 reports 84.
                    headerClickListener.showMoreMenu((int) e.getX() - decoration.headerRects.get(position).left, header);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector.onTouchEvent(e)) return true;
        // Claiming an ACTION_DOWN on a header sends the rest of the gesture to onTouchEvent, so
        // the detector sees the tap's up and the rows below do not get the tap.
        return e.getAction() == MotionEvent.ACTION_DOWN
                && decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY()) != -1;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { detector.onTouchEvent(e); }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
