/*
 * Builds a view binding for a holdings screen layout. The static map gives each view id a slot,
 * the public constructor has mapBindings fill an 18-slot array from the inflated tree, and the
 * private constructor hands typed views from that array to the base class. After construction,
 * invalidateAll marks the binding dirty and requests a rebind, which later runs executeBindings;
 * that only clears the flag, since no view values are written here. dirtyFlags is the shared
 * state, read and written under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class EmfHoldingBinding extends BaseEmfHoldingBinding {

    /**
     * No entry uses slot 0 because mapBindings puts the root view there. The ids here fill slots 1
     * to 17, so the array size passed below must stay one more than the highest slot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {

        viewIndexMap.put(R.id.rvFooter, 1);
        viewIndexMap.put(com.cynolin.uao.R.id.cardview, 2);
        viewIndexMap.put(R.id.llEMFHoldingHeader, 3);
        viewIndexMap.put(R.id.tvScripName, 4);
        viewIndexMap.put(R.id.tvEmfQty, 5);
        viewIndexMap.put(R.id.tvFunded, 6);
        viewIndexMap.put(R.id.tvPreviousClose, 7);
        viewIndexMap.put(R.id.tvProfitLoss, 8);
        viewIndexMap.put(R.id.tvMarBlock, 9);
        viewIndexMap.put(R.id.llEMFHoldingFooter, 10);
        viewIndexMap.put(R.id.tvTotalEmfQty, 11);
        viewIndexMap.put(R.id.tvTotalProfitLoss, 12);
        viewIndexMap.put(R.id.tvTotalMarBlock, 13);
        viewIndexMap.put(R.id.swipeRefreshLayout, 14);
        viewIndexMap.put(R.id.recyclerView, 15);
        viewIndexMap.put(R.id.nestedScrollView, 16);
        viewIndexMap.put(R.id.tvNoRecordFound, 17);
    }

    /**
     * Starts at -1 (all bits set) and is reset to 1 by invalidateAll at the end of construction.
     */
    public long dirtyFlags = -1;

    public EmfHoldingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexMap));
    }

    private EmfHoldingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor, not slot order: for example the view
        // with id tvEmfQty sits in slot 5 and is passed as the fifth view argument.
        super(bindingComponent, root, (NestedScrollView) bindings[16], (RecyclerView) bindings[15],
                (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[14],
                (CustomTextView) bindings[5], (CustomTextView) bindings[6],
                (CustomTextView) bindings[8], (CustomTextView) bindings[4],
                (CustomTextView) bindings[11], (CustomTextView) bindings[13],
                (CustomTextView) bindings[12]);
        final CardView cardview = (CardView) bindings[2];
        final LinearLayout llEMFHoldingFooter = (LinearLayout) bindings[10];
        final LinearLayout llEMFHoldingHeader = (LinearLayout) bindings[3];
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[14];
        final CustomTextView tvMarBlock = (CustomTextView) bindings[9];
        final CustomTextView tvNoRecordFound = (CustomTextView) bindings[17];
        final CustomTextView tvPreviousClose = (CustomTextView) bindings[7];
        // Each cast throws ClassCastException if the layout declares a different view type, so
        // these casts check types when the binding is built.
        final RelativeLayout containerView = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then links the root view
        // to this binding.
        containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending for hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; the views keep whatever values other
            // code sets on them.
            dirtyFlags = 0;
        }
    }
}
