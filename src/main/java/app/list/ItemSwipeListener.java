/*
 * A single-method callback that receives the ViewHolder of a swiped list item.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeListener {

    void onItemSwiped(RecyclerView.ViewHolder holder);
}
