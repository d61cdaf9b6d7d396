package stickyheaders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows fall under headers: rows with the same header id share one header.
 */
public interface StickyHeaderAdapter {
    RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    long getHeaderId(int position);
}
