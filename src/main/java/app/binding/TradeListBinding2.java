/*
 * Connects a trade list layout with an expandable list, swipe refresh and empty-state text to an
 * expandable-list base binding. A static table gives seven view ids slots 1 to 7, mapBindings
 * fills an eight-slot array from the root, and the private constructor casts four slots into the
 * base constructor. It then clears the root's tag, tags the root and schedules a first rebind. The
 * only state is a dirty flag guarded by the instance lock; no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TradeListBinding2 extends ExpandableListBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value must equal the index read below; expandableListview maps to 6 and is read as
        // bindings[6], the first view passed up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSegmentLPW, 1);
        sViewsWithIds.put(R.id.tvScripName, 2);
        sViewsWithIds.put(R.id.tvTransaction, 3);
        sViewsWithIds.put(R.id.tvTradeValue, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.expandableListview, 6);
        sViewsWithIds.put(R.id.tvNoRecordFound, 7);
    }
    /**
     * -1L sets every bit, so pending work is reported until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, and the object is not kept.
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TradeListBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the root at 0 plus the seven table entries up to tvNoRecordFound at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TradeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the list, the refresh layout, the no-record text at slot 7 and the
        // segment text at slot 1, in that order.
        super(bindingComponent, root
            , (ExpandableListView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

}
