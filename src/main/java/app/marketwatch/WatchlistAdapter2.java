/*
 * Shows watchlist frames as RecyclerView rows, followed by a "+ ADD NEW WATCHLIST" row while the
 * number of watchlists is below WatchlistManager.defaultStep. getItemCount decides whether that
 * extra row exists, and onBindViewHolder recognises it as the position equal to the list size. The
 * row whose label matches selectedName, ignoring case, is drawn bold. Every row, including the add
 * row, gets a CheckClickListener built from this adapter and its position.
 */
package app.marketwatch;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.data.Frame;
import app.watchlist.WatchlistManager;

import java.util.ArrayList;

public final class WatchlistAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, so the caller's changes to this list show up here only after
     * a notify call.
     */
    public ArrayList<Frame> watchlists;
    public final WatchlistCallback callback;
    /**
     * Compared case-insensitively with each label, so "Growth" and "GROWTH" both mark the same row
     * bold.
     */
    public String selectedName;

    public WatchlistAdapter2(String selectedName, ArrayList watchlists, WatchlistCallback callback) {
        this.watchlists = watchlists;
        this.callback = callback;
        this.selectedName = selectedName;
    }

    @Override
    public final int getItemCount() {
        // one extra row for "add new" while the limit is not reached
        if (this.watchlists.size() < WatchlistManager.defaultStep) {
            // For example, with 3 watchlists and a larger limit this returns 4, and position 3
            // becomes the add row.
            return this.watchlists.size() + 1;
        }
        return this.watchlists.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatchlistViewHolder viewHolder = (WatchlistViewHolder) holder;
        // Only reachable when getItemCount added the extra row, since otherwise the highest
        // position is size - 1.
        if (position == this.watchlists.size()) {
            // Typeface and divider are set in both branches because holders are recycled and would
            // otherwise keep the previous row's style.
            viewHolder.nameText.setTypeface(null, Typeface.NORMAL);
            viewHolder.nameText.setText("+ ADD NEW WATCHLIST");
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            Frame watchlist = this.watchlists.get(position);
            if (this.selectedName.equalsIgnoreCase(watchlist.getLabel())) {
                viewHolder.nameText.setTypeface(null, Typeface.BOLD);
            } else {
                viewHolder.nameText.setTypeface(null, Typeface.NORMAL);
            }
            viewHolder.nameText.setText(watchlist.getLabel());
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a recycled row always reports the position
        // it now shows.
        viewHolder.rowLayout.setOnClickListener(new CheckClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_row_ocr_add_to, parent, false);
        return new WatchlistViewHolder(view);
    }

    public interface WatchlistCallback {
        void onItemClicked(int index, boolean type);
    }

    public final class WatchlistViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout rowLayout;
        public View divider;

        public WatchlistViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.textContent);
            ImageView leftIcon = view.findViewById(R.id.ivLeft);
            this.rowLayout = view.findViewById(R.id.mainLayout);
            this.divider = view.findViewById(R.id.viewDivier);
        }
    }
}
