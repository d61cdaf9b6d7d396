/*
 * Long-press handler for one grid row; it asks the adapter's drag listener to start dragging that
 * row's holder.
 */
package com.renbevel.espressomobile.footer;

import android.view.View;

public final class FooterLongClickListener implements View.OnLongClickListener {
    public final FooterAdapter adapter;
    public final FooterAdapter.FooterViewHolder viewHolder;


    public FooterLongClickListener(FooterAdapter adapter, FooterAdapter.FooterViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The first item cannot be dragged.
        if (viewHolder.getAdapterPosition() >= 1) {
            adapter.dragListener.onItemSwiped(viewHolder);
        }
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // still runs.
        return false;
    }
}
