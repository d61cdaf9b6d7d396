/*
 * Builds each header view once per header id and keeps its view holder in a Cache keyed by that
 * id, so getHeader returns the stored view for every later row with the same id. A new header is
 * created and bound through the HeaderProvider, then measured and laid out by hand to the list's
 * inner width. Calling Cache.invalidate drops every stored holder, so the next getHeader call
 * builds and binds each header again.
 */
package app.headercache;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import headers.HeaderProvider;

/**
 * Makes the header view of a row, laid out to the list's width, and keeps one per header id.
 */
public final class RefreshHost {

    public final HeaderProvider adapter;
    public final Cache cache = new Cache();

    public RefreshHost(HeaderProvider adapter) { this.adapter = adapter; }

    public View getHeader(RecyclerView parent, int position) {
        // Rows that share a header id share one holder, so the header is bound with the first
        // position asked for under that id and later positions reuse it as bound.
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = cache.holders.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is the list's width less its left and right padding, floored at zero: a
            // 1080-pixel list with 16 pixels of padding on each side gives an exact width of 1048,
            // while the unspecified height lets the header take its natural height.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            // Placing the view at the origin with its measured size gives it bounds without a
            // layout pass from the list.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            cache.holders.put(id, holder);
        }
        return holder.itemView;
    }

    /** Header views by header id; emptied when the list's data changes. */
    public static final class Cache {
        final Map<Long, RecyclerView.ViewHolder> holders = new HashMap<>();

        public void invalidate() { holders.clear(); }
    }
}
