/*
 * Sets up drag-and-drop reordering through ItemTouchHelper. getMovementFlags sets the allowed
 * directions, onMove reports each position change to moveListener, and clearView resets the
 * dragged view, notifies its holder and signals the end of the drag. The flags also allow swipes,
 * but onSwiped does nothing.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

public final class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Starts out equal to moveListener. clearView calls onDragFinished on it only when it is not
     * null, so setting it to null stops those calls while moves still reach moveListener.
     */
    public ItemMoveListener callback;
    public final ItemMoveListener moveListener;
    public final boolean dragEnabled;

    public DragSwipeCallback(ItemMoveListener moveListener, boolean dragEnabled) {
        this.moveListener = moveListener;
        this.dragEnabled = dragEnabled;
        this.callback = moveListener;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Drag: up|down (0x3), plus left|right (0xF) when enabled; swipe: start|end (0x30).
        final int dragFlags = dragEnabled ? 15 : 3;
        // Drag directions go in bits 16-23 and swipe directions in bits 8-15, since 0x3000 is 0x30
        // shifted left by 8; the low byte holds both sets for the idle state. With drag disabled
        // the result is 0x30000 | 0x3033 = 0x33033, and with drag enabled it is 0xF0000 | 0x303F =
        // 0xF303F.
        return dragFlags << 16 | ((dragFlags | 0x30) << 0 | 0x3000);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        final View itemView = holder.itemView;
        // The tag holds an elevation saved before the drag changed it. Only a Float is restored,
        // and the tag is then cleared so that the next drag saves a fresh value.
        final Object originalElevation = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
        if (originalElevation instanceof Float) {
            ViewCompat.setElevation(itemView, (Float) originalElevation);
        }
        itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0F);
        itemView.setTranslationY(0F);

        // This cast throws ClassCastException unless every holder in the list implements
        // ItemViewHolderListener.
        ItemViewHolderListener vhListener = (ItemViewHolderListener) holder;
        vhListener.onItemClear();
        if (callback != null) {
            callback.onDragFinished();
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Adapter positions are passed through as they are, so a holder with no known position
        // gives NO_POSITION (-1). Returning true accepts the move.
        moveListener.onItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }
}
