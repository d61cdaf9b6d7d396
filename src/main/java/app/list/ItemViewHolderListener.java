package app.list;

/**
 * A list row that can be dragged: told when it is picked up and when DragSwipeCallback lets it go.
 */
public interface ItemViewHolderListener {

    void onItemSelected();

    void onItemClear();
}
