/*
 * Binds a static order form layout. It maps 25 view slots once, hands 19 of them to its superclass
 * and clears the root's tag. Nothing is bound to variables or expressions, so invalidateAll only
 * marks the binding dirty and requests a rebind, and executeBindings just clears the flag.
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
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderEntryBinding extends AccountFormBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1, and zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Each id's slot must match the index cast in the constructor; the highest slot, 24, plus the
     * root at slot 0 gives the 25 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.detailsCard, 2);
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.tvCompanyName, 4);
        sViewsWithIds.put(R.id.llData, 5);
        sViewsWithIds.put(R.id.tvStartDateLabel, 6);
        sViewsWithIds.put(R.id.tvStartDate, 7);
        sViewsWithIds.put(R.id.tvEndDateLabel, 8);
        sViewsWithIds.put(R.id.tvEndDate, 9);
        sViewsWithIds.put(R.id.llViewMore, 10);
        sViewsWithIds.put(R.id.tvMinQty, 11);
        sViewsWithIds.put(R.id.tvMaxQty, 12);
        sViewsWithIds.put(R.id.tvCutOffPrice, 13);
        sViewsWithIds.put(R.id.tvCapPrice, 14);
        sViewsWithIds.put(R.id.tvFloorPrice, 15);
        sViewsWithIds.put(R.id.tvViewMore, 16);
        sViewsWithIds.put(R.id.imvArrow, 17);
        sViewsWithIds.put(R.id.tvSelectDp, 18);
        sViewsWithIds.put(R.id.llDpList, 19);
        sViewsWithIds.put(R.id.edtOrderQty, 20);
        sViewsWithIds.put(R.id.tvOrderPrice, 21);
        sViewsWithIds.put(R.id.tvOrderVal, 22);
        sViewsWithIds.put(R.id.tvPANNo, 23);
        sViewsWithIds.put(R.id.btnSubmit, 24);
    }

    public OrderEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private OrderEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a plain View; every other cast must match the widget type in the
        // layout, or construction throws ClassCastException.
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
        // The root's tag was cleared above once mapping had used it; storing the binding on the
        // root lets it be looked up from the view, and invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock is the same one invalidateAll and executeBindings take when writing the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing, so callers never see a variable
        // rejected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
