/*
 * Receives reordering events: onItemMoved for each position change during a drag, and
 * onDragFinished when the drag ends.
 */
package app.list;

public interface ItemMoveListener {

    void onItemMoved(int fromPos, int toPos);

    void onDragFinished();
}
