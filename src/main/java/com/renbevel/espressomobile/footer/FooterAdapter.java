/*
 * RecyclerView adapter for the footer grid, working on the list it is given rather than a copy.
 * Each bind draws an item as locked, selected or unselected and attaches a long-click listener
 * that asks dragListener to start a drag. onItemMoved, called during drags, swaps entries in that
 * shared list. FooterTouchListener watches touches on the grid and reports single taps by adapter
 * position to a FooterTouchCallback.
 */
package com.renbevel.espressomobile.footer;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.list.ItemMoveListener;
import app.list.ItemSwipeListener;
import app.list.ItemViewHolderListener;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;
import java.util.Collections;

public final class FooterAdapter extends RecyclerView.Adapter implements ItemMoveListener {
    public final Context context;
    /**
     * Shared with the caller, so the reordering done in onItemMoved changes the caller's list too.
     */
    public final ArrayList<FooterItem> items;
    /**
     * Called by FooterLongClickListener to start dragging a row.
     */
    public final ItemSwipeListener dragListener;

    public FooterAdapter(Activity context, ArrayList<FooterItem> items, ItemSwipeListener dragListener) {
        this.context = context;
        this.items = items;
        this.dragListener = dragListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // Holders always come from onCreateViewHolder, so the cast to FooterViewHolder holds.
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        FooterItem item = items.get(position);

        viewHolder.nameText.setText(item.label);
        viewHolder.icon.setImageResource(item.iconRes);
        // Locked items show a disabled check and gray icon and text; selected items show the
        // normal check; unselected items hide the check. Every branch sets every view, because
        // holders are reused.
        if (item.locked) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            viewHolder.selectedIcon.setImageResource(R.drawable.ftr_selected_disabled);
            viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.lightGray), PorterDuff.Mode.SRC_IN);
            viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.lightGray));
        } else {
            if (item.selected) {
                viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                viewHolder.selectedIcon.setImageResource(R.drawable.ftr_selected);
                viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.footer_unselected), PorterDuff.Mode.SRC_IN);
                viewHolder.nameText.setTextColor(AppUtils.getInstance().getThemeColor(context, R.attr.appTextStyle));
            } else {
                viewHolder.selectedIcon.setVisibility(View.GONE);
                viewHolder.selectedIcon.setImageResource(R.drawable.ftr_selected);
                viewHolder.nameText.setTextColor(AppUtils.getInstance().getThemeColor(context, R.attr.appTextStyle));
                viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.footer_unselected), PorterDuff.Mode.SRC_IN);
            }
        }

        // A new listener is bound on every bind so it refers to the holder's current row.
        viewHolder.container.setOnLongClickListener(new FooterLongClickListener(this, viewHolder));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_row_item, parent, false);
        return new FooterViewHolder(itemView);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Nothing may be moved onto the first position.
        if (toPosition >= 1) {
            // Adjacent swaps shift the items between the two positions by one. For example, moving
            // 1 to 3 in [A, B, C, D] swaps 1 and 2, then 2 and 3, giving [A, C, D, B].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            // Sent only when the list was actually changed, so the view stays in step with the
            // list.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onDragFinished() {

    }

    /**
     * Feeds every touch on the grid to a gesture detector and reports the row under the finger
     * when a single tap completes.
     */
    public final static class FooterTouchListener implements RecyclerView.OnItemTouchListener {
        public final GestureDetector gestureDetector;
        public final FooterTouchCallback fragment;

        public FooterTouchListener(Activity activity, FooterTouchCallback fragment) {
            this.fragment = fragment;
            this.gestureDetector = new GestureDetector(activity, new SingleTapGestureListener());
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector returns true for the up event of a single tap, through
            // SingleTapGestureListener.
            if (child != null && fragment != null && gestureDetector.onTouchEvent(e)) {
                fragment.onItemTapped(rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so touches still reach the rows and the ItemTouchHelper.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }


    }

    public interface FooterTouchCallback {
        // Receives the adapter position of a single-tapped item.
        void onItemTapped(int position);
    }

    /**
     * Inner class, so each holder is tied to its adapter; the fields cache the row's views once
     * per inflated row.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder implements ItemViewHolderListener {
        public final ImageView icon;
        public final ImageView selectedIcon;
        public final TextView nameText;
        public final RelativeLayout container;

        public FooterViewHolder(View rowView) {
            super(rowView);
            icon = rowView.findViewById(R.id.ftr_more_img);
            selectedIcon = rowView.findViewById(R.id.ftr_item_selected);
            nameText = rowView.findViewById(R.id.ftr_more_name);
            container = rowView.findViewById(R.id.rlvContainerFtr);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }


}
