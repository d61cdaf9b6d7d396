package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Binding for an order entry form with no variables; it only holds typed references to the form's
 * views.
 */
public final class OrderEntryBinding extends AccountFormBinding {
    public long mDirtyFlags = -1L;

    /**
     * Every non-root view is found by id; slots 1 to 24 follow the layout order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.appBar, 1);
        sViewsWithIds.put(R.ViewIds.detailsCard, 2);
        sViewsWithIds.put(R.ViewIds.llMain, 3);
        sViewsWithIds.put(R.ViewIds.tvCompanyName, 4);
        sViewsWithIds.put(R.ViewIds.llData, 5);
        sViewsWithIds.put(R.ViewIds.tvStartDateLabel, 6);
        sViewsWithIds.put(R.ViewIds.tvStartDate, 7);
        sViewsWithIds.put(R.ViewIds.tvEndDateLabel, 8);
        sViewsWithIds.put(R.ViewIds.tvEndDate, 9);
        sViewsWithIds.put(R.ViewIds.llViewMore, 10);
        sViewsWithIds.put(R.ViewIds.tvMinQty, 11);
        sViewsWithIds.put(R.ViewIds.tvMaxQty, 12);
        sViewsWithIds.put(R.ViewIds.tvCutOffPrice, 13);
        sViewsWithIds.put(R.ViewIds.tvCapPrice, 14);
        sViewsWithIds.put(R.ViewIds.tvFloorPrice, 15);
        sViewsWithIds.put(R.ViewIds.tvViewMore, 16);
        sViewsWithIds.put(R.ViewIds.imvArrow, 17);
        sViewsWithIds.put(R.ViewIds.tvSelectDp, 18);
        sViewsWithIds.put(R.ViewIds.llDpList, 19);
        sViewsWithIds.put(R.ViewIds.edtOrderQty, 20);
        sViewsWithIds.put(R.ViewIds.tvOrderPrice, 21);
        sViewsWithIds.put(R.ViewIds.tvOrderVal, 22);
        sViewsWithIds.put(R.ViewIds.tvPANNo, 23);
        sViewsWithIds.put(R.ViewIds.btnSubmit, 24);
    }

    public OrderEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 25 is one more than the highest slot, 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private OrderEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass constructor's order, not in slot order; reordering
        // either list without the other would pass wrong views.
        super(bindingComponent, root, (View) bindings[1],
              (CustomButton) bindings[24],
              (CustomEdittext) bindings[20],
              (ImageView) bindings[17],
              (LinearLayout) bindings[19],
              (LinearLayout) bindings[10],
              (CustomTextView) bindings[14],
              (CustomTextView) bindings[4],
              (CustomTextView) bindings[13],
              (CustomTextView) bindings[9],
              (CustomTextView) bindings[15],
              (CustomTextView) bindings[12],
              (CustomTextView) bindings[11],
              (CustomTextView) bindings[21],
              (CustomTextView) bindings[22],
              (CustomTextView) bindings[23],
              (CustomTextView) bindings[18],
              (CustomTextView) bindings[7],
              (CustomTextView) bindings[16]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 alone marks the binding as pending until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any variable id returns true, although no variable is kept.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so a pass only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
