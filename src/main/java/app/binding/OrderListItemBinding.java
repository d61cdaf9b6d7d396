/*
 * Binds one row of an order list. mapBindings fills 16 slots from the row view using VIEW_IDS. The
 * private constructor casts slots 1 to 15 to their widget types and passes them to
 * OrderListBaseBinding in that constructor's parameter order. The root in slot 0 must be a
 * LinearLayout. Binding state is one dirty flag that invalidateAll sets and executeBindings clears
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class OrderListItemBinding extends OrderListBaseBinding  {

    /**
     * Maps each row widget id to its slot. For example, dotView goes to 12, so bindings[12]
     * becomes the first argument to the superclass constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.llColumn_1_2_3, 1);
        VIEW_IDS.put(R.id.tvScripName, 2);
        VIEW_IDS.put(R.id.tvExchangeOrExpiryDate, 3);
        VIEW_IDS.put(R.id.tvOptionTypeStrikePrice, 4);
        VIEW_IDS.put(R.id.tvLtp, 5);
        VIEW_IDS.put(R.id.tvBuySellType, 6);
        VIEW_IDS.put(R.id.tvProductType, 7);
        VIEW_IDS.put(R.id.tvOrderType, 8);
        VIEW_IDS.put(R.id.tvExeQty, 9);
        VIEW_IDS.put(R.id.tvOrderQty, 10);
        VIEW_IDS.put(R.id.llStatus, 11);
        VIEW_IDS.put(R.id.dotView, 12);
        VIEW_IDS.put(R.id.tvStatus, 13);
        VIEW_IDS.put(R.id.tvReason, 14);
        VIEW_IDS.put(R.id.ivAction, 15);
    }

    public OrderListItemBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: slot 0 for the root plus the 15 numbers used in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, (IncludedLayouts) null, VIEW_IDS));
    }
    private OrderListItemBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: 12, 15, 1, 11, then the
        // text views. Swapping two FontTextViewReport entries still compiles but binds the wrong
        // widget.
        super(bindingComponent, view, (android.view.View) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[6]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[3]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[9]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[5]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[4]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[10]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[8]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[7]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[14]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[2]
                , (com.renbevel.genericmodule.customViews.FontTextViewReport) bindings[13]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The cast just above throws ClassCastException if the row root is not a LinearLayout.
        // After its tag is cleared, setRootTag records this binding on the root view.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted with true, but nothing is stored, so setting a variable
        // changes neither the flag nor any view.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never marks this binding dirty.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
