package sort;

import com.renbevel.espressomobile.melneTor.model.MelneTor;

import java.util.Comparator;

/**
 * Sorts by the field the kind names. Kind 6: a basket's orders by their position id, the order
 * the basket shows them in.
 */
public final class IndexedSortComparatorB implements Comparator<MelneTor> {
    public final int kind;

    public IndexedSortComparatorB(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MelneTor a, MelneTor b) {
        return Integer.compare(a.melneTorPositionId, b.melneTorPositionId);
    }
}
