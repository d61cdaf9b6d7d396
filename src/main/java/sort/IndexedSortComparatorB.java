package sort;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

import java.util.Comparator;

/**
 * Sorts by the field the kind names. Kind 6: a basket's orders by their position id, the order
 * the basket shows them in.
 */
public final class IndexedSortComparatorB implements Comparator<BasketOrder> {
    public final int kind;

    public IndexedSortComparatorB(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BasketOrder a, BasketOrder b) {
        return Integer.compare(a.basketOrderPositionId, b.basketOrderPositionId);
    }
}
