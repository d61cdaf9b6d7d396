/*
 * Resolves twenty-eight child views of an inflated layout by id and passes the root plus
 * twenty-one of them, cast to ImageView, RelativeLayout, LinearLayout and CustomTextView, to the
 * OrderItemBaseBinding constructor. No variables are bound, so mDirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. Construction maps
 * the views, assigns them, clears the root tag, tags the root with this binding and schedules the
 * first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderItemBinding extends OrderItemBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the initial -1 counts as pending until invalidateAll sets
     * 1 and executeBindings sets 0.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the instance lock that also guards every write to the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests a rebind pass, which calls executeBindings and so clears the flag again.
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.layoutCompany, 1);
        viewIdMap.put(R.id.tvScripName, 2);
        viewIdMap.put(R.id.tvNewOrder, 3);
        viewIdMap.put(R.id.tvSqOffOrder, 4);
        viewIdMap.put(R.id.tvExchange, 5);
        viewIdMap.put(R.id.tvLine, 6);
        viewIdMap.put(R.id.tvOrderType, 7);
        viewIdMap.put(R.id.tvTime, 8);
        viewIdMap.put(R.id.layoutBuyQtyRate, 9);
        viewIdMap.put(R.id.tvBuyQtyRate, 10);
        viewIdMap.put(R.id.layoutSellQtyRate, 11);
        viewIdMap.put(R.id.tvSellQtyRate, 12);
        viewIdMap.put(R.id.layoutBrokerage, 13);
        viewIdMap.put(R.id.tvFreeBrokerage, 14);
        viewIdMap.put(R.id.tvBrokerage, 15);
        viewIdMap.put(R.id.layoutHidden, 16);
        viewIdMap.put(R.id.layoutBrokerageSaved, 17);
        viewIdMap.put(R.id.tvBrokerageSaved, 18);
        viewIdMap.put(R.id.layoutNetQtyRate, 19);
        viewIdMap.put(R.id.tvNetQtyRate, 20);
        viewIdMap.put(R.id.layoutPlAmt, 21);
        viewIdMap.put(R.id.tvPlAmt, 22);
        viewIdMap.put(R.id.layoutOrderId, 23);
        viewIdMap.put(R.id.tvOrderId, 24);
        viewIdMap.put(R.id.tvRemarks, 25);
        viewIdMap.put(R.id.layoutViewMore, 26);
        viewIdMap.put(R.id.tvViewMore, 27);
        viewIdMap.put(R.id.imvArrow, 28);
    }

    public OrderItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Twenty-nine slots: the root at index 0 and the 28 mapped ids at 1 to 28.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 29, null, viewIdMap));
    }

    private OrderItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root itself, objArr[0], is passed as a LinearLayout argument; the other casts follow
        // viewIdMap, e.g. imvArrow at 28 is the leading ImageView and tvViewMore at 27 the last
        // text view.
        super(dataBindingComponent, view, (ImageView) objArr[28], (RelativeLayout) objArr[9], (LinearLayout) objArr[16], (RelativeLayout) objArr[11], (RelativeLayout) objArr[26], (LinearLayout) objArr[0], (CustomTextView) objArr[15], (CustomTextView) objArr[18], (CustomTextView) objArr[10], (CustomTextView) objArr[5], (CustomTextView) objArr[14], (CustomTextView) objArr[20], (CustomTextView) objArr[3], (CustomTextView) objArr[24], (CustomTextView) objArr[7], (CustomTextView) objArr[22], (CustomTextView) objArr[25], (CustomTextView) objArr[2], (CustomTextView) objArr[12], (CustomTextView) objArr[4], (CustomTextView) objArr[8], (CustomTextView) objArr[27]);
        // rootLayout is inherited, so it can only be read after super(...) has returned.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and keeps nothing from obj, so setting a variable never
        // changes what executeBindings does.
        return true;
    }
}
