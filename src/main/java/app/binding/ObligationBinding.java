/*
 * Binds a refreshable layout holding a radio group and a RecyclerView but declares no bound
 * variables, so its rebind cycle only sets and clears a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public final class ObligationBinding extends RefreshListBinding {

    /**
     * Maps layout view ids to their slots in the array built by mapBindings; slot 0 is left for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rGroup, 1);
        sViewsWithIds.put(R.id.rbtnCash, 2);
        sViewsWithIds.put(R.id.rbtnStock, 3);
        sViewsWithIds.put(R.id.rvObligation, 4);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;


    public ObligationBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 5 is the slot count: the root plus the four mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ObligationBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 0, the root, becomes the refresh layout; slots 2 and 3, the two radio buttons, are
        // resolved but not kept as fields.
        super(dataBindingComponent, view, (CustomSwipeRefresh) mapBindings[0], (RadioGroup) mapBindings[1],
                (RecyclerView) mapBindings[4]);
        // The root's tag was only needed for the slot lookup, so it is cleared once the view is
        // held in a field.
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write, so a rebind only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }
}
