/*
 * Binds an orders list screen. The static map assigns 22 view ids to slots 1 to 22, the public
 * constructor has mapBindings fill a 23-slot array, and the private constructor passes 16 typed
 * views to the base class and casts the rest. Construction ends with invalidateAll, which sets
 * dirtyFlags and requests a rebind; executeBindings then just clears the flag, since no values are
 * bound here. setVariable and onFieldChange take no action on their inputs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrdersBinding extends BaseOrdersBinding {

    /**
     * Each slot number is an index into the bindings array. Adding a view means adding an id here
     * and raising the array size in the public constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {

        viewIndexMap.put(R.id.llHeader, 1);
        viewIndexMap.put(R.id.llSpinnerHeader, 2);
        viewIndexMap.put(R.id.tvExchangeLPW, 3);
        viewIndexMap.put(R.id.tvOrdersLPW, 4);
        viewIndexMap.put(R.id.ivSearch, 5);
        viewIndexMap.put(R.id.ivCancelAll, 6);
        viewIndexMap.put(R.id.rlSearchview, 7);
        viewIndexMap.put(R.id.tvClearText, 8);
        viewIndexMap.put(R.id.etSearch, 9);
        viewIndexMap.put(R.id.rvStatus, 10);
        viewIndexMap.put(com.cynolin.uao.R.id.cardview, 11);
        viewIndexMap.put(R.id.llHoldingHeader, 12);
        viewIndexMap.put(R.id.tvScripName, 13);
        viewIndexMap.put(R.id.tvLTP, 14);
        viewIndexMap.put(R.id.tvBuySell, 15);
        viewIndexMap.put(R.id.tvExeQty, 16);
        viewIndexMap.put(R.id.tvOrderQty, 17);
        viewIndexMap.put(R.id.tvStatus, 18);
        viewIndexMap.put(R.id.swipeRefreshLayout, 19);
        viewIndexMap.put(R.id.recyclerView, 20);
        viewIndexMap.put(R.id.nestedScrollView, 21);
        viewIndexMap.put(R.id.tvNoRecordFound, 22);
    }

    public long dirtyFlags = -1;

    public OrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIndexMap));
    }

    private OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the base constructor, not by slot order: for example etSearch
        // in slot 9 goes first, and rvStatus in slot 10 goes eighth.
        super(bindingComponent, root, (CustomEdittext) bindings[9], (ImageView) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[2], (NestedScrollView) bindings[21], (RecyclerView) bindings[20], (RelativeLayout) bindings[7], (RecyclerView) bindings[10],
                (SwipeRefreshLayout) bindings[19], (CustomTextView) bindings[15], (CustomTextView) bindings[8], (CustomTextView) bindings[3], (CustomTextView) bindings[16], (CustomTextView) bindings[4], (CustomTextView) bindings[13], (CustomTextView) bindings[18]);
        // Type checks for the mapped views that have no field.
        CardView cardview = (CardView) bindings[11];
        // The id named llHeader is cast to RelativeLayout, so the layout must declare that view as
        // a RelativeLayout or construction throws ClassCastException.
        RelativeLayout llHeader = (RelativeLayout) bindings[1];
        LinearLayout llHoldingHeader = (LinearLayout) bindings[12];
        CustomTextView tvLTP = (CustomTextView) bindings[14];
        CustomTextView tvNoRecordFound = (CustomTextView) bindings[22];
        CustomTextView tvOrderQty = (CustomTextView) bindings[17];
        // Slot 0 is the root view, which mapBindings fills without an id entry.
        final RelativeLayout containerView = (RelativeLayout) bindings[0];
        containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view values are written; only the pending flag is cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
