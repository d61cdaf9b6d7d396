/*
 * Reserves space above each row that starts a group and paints header views there after the rows
 * are drawn, recording where each one landed. getItemOffsets and onDrawOver both decide what
 * starts a group through startsGroup, and both get header views from the RefreshHost built on the
 * same adapter. onDrawOver clears and refills headerRects on every pass, so
 * findHeaderPositionUnder answers only for the latest frame.
 */
package app.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.headercache.RefreshHost;
import headers.HeaderProvider;

/**
 * Draws each group's header above its first row, and keeps the top group's header pinned to the
 * top of the list until the next group's header pushes it up.
 */
public final class StickyHeaderAdapter extends RecyclerView.ItemDecoration {

    public final HeaderProvider adapter;
    public final LayoutManagerCallback layoutCallback;
    public final RefreshHost headerProvider;
    /** Where each header was last drawn, by adapter position. */
    final java.util.Map<Integer, Rect> headerRects = new java.util.HashMap<>();

    public StickyHeaderAdapter(HeaderProvider adapter, LayoutManagerCallback layoutCallback) {
        this.adapter = adapter;
        this.layoutCallback = layoutCallback;
        this.headerProvider = new RefreshHost(adapter);
    }

    /**
     * A row starts a group when it is the first or its header id differs from the row above; ids
     * 5, 5, 7 give group starts at positions 0 and 2.
     */
    boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, or one at or past getItemCount, gets no inset; a
        // group's first row is pushed down by its header's height.
        if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() && startsGroup(position)) {
            outRect.set(0, headerProvider.getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Cleared each frame, so headers that scrolled off screen no longer match a touch.
        headerRects.clear();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) continue;
            // The first visible child always gets a header, even mid-group, because it is the
            // pinned one; later children get one only when they start a group.
            if (i != 0 && !startsGroup(position)) continue;
            View header = headerProvider.getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // Example: padding 0, row top -40 and header height 60 give -100, raised to 0; if
                // the next group's row is at 100 with a 60-high header, that header starts at 40,
                // so top becomes min(0, 40 - 60) = -20 and the pinned header slides up.
                top = Math.max(top, parent.getPaddingTop());
                // the next group's header pushes the pinned one up
                for (int j = 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition < adapter.getItemCount()
                            && adapter.getHeaderId(nextPosition) != adapter.getHeaderId(position)) {
                        int nextTop = next.getTop() - headerProvider.getHeader(parent, nextPosition).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        // Only the first later child with a different header id pushes.
                        break;
                    }
                }
            }
            int left = parent.getPaddingLeft();
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
            // Stored in the list's coordinates, where it was drawn, so touch points can be tested
            // against it directly.
            headerRects.put(position, new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
        }
    }

    /** The adapter position whose drawn header holds the point, or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        for (java.util.Map.Entry<Integer, Rect> e : headerRects.entrySet()) {
            if (e.getValue().contains(x, y)) return e.getKey();
        }
        return -1;
    }
}
