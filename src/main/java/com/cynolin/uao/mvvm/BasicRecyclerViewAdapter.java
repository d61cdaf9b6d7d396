package com.cynolin.uao.mvvm;

import android.view.View;

import java.util.List;

/**
 * A list of one row layout over a list of items; a click on a row reports the row's item.
 */
public class BasicRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter {

    public interface ItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    private final int layoutId;
    private final List<T> items;
    private ItemClickListener<T> clickListener;

    /**
     * The adapter reads the given list itself, so callers change the list in place and then call
     * notifyDataSetChanged.
     */
    public BasicRecyclerViewAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setClickListener(ItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return layoutId;
    }

    @Override
    public Object getObjForPosition(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (clickListener != null && current != -1) {
                clickListener.onItemClick(v, current, items.get(current));
            }
        });
    }
}
