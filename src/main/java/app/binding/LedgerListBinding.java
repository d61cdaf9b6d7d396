/*
 * Binds a ledger list layout whose root is a CustomSwipeRefresh and which declares no data
 * variables. Views are located into a 5-slot array, the root is passed to SwipeRefreshBinding3,
 * and each binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LedgerListBinding extends SwipeRefreshBinding3 {

    /**
     * Slots 1 to 4 come from view ids; slot 0 is the tagged root, which the constructor casts to
     * CustomSwipeRefresh.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray idMap = new SparseIntArray();
        viewIdMap = idMap;
        idMap.put(R.id.listContainer, 1);
        idMap.put(R.id.cardList, 2);
        idMap.put(R.id.rvLedgerList, 3);
        idMap.put(R.id.tvNoData, 4);
    }

    public LedgerListBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 5, null, viewIdMap));
    }

    private LedgerListBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (CustomSwipeRefresh) bindings[0]);

        CardView cardList = (CardView) bindings[2];
        LinearLayout listContainer = (LinearLayout) bindings[1];
        CustomSwipeRefresh swipeGroup = (CustomSwipeRefresh) bindings[0];
        RecyclerView rvLedgerList = (RecyclerView) bindings[3];
        CustomTextView tvNoData = (CustomTextView) bindings[4];

        swipeGroup.setTag(null);
        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 only feeds hasPendingBindings and the rebind request.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to write, so clearing the flag is all a pass does,
        // after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
