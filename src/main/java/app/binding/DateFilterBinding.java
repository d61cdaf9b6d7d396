/*
 * Binds a date and segment filter layout: nineteen id-tagged views plus the root are mapped into a
 * twenty-slot array, ten of them go to the base binding by position and the rest are only read
 * into locals. With no variables or observed fields, the flag methods just record whether a rebind
 * is pending and executeBindings clears that record.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class DateFilterBinding extends DateFilterBindingBase {

    /**
     * Slot numbers follow layout order; SparseIntArray.put replaces the value for an existing key,
     * so every id must be distinct or a view loses its slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.tvColumnChooser, 2);
        sViewsWithIds.put(R.id.separatorView, 3);
        sViewsWithIds.put(R.id.layoutFromDate, 4);
        sViewsWithIds.put(R.id.tvSelectFromDate, 5);
        sViewsWithIds.put(R.id.tvFromDate, 6);
        sViewsWithIds.put(R.id.ivFromCalender, 7);
        sViewsWithIds.put(R.id.layoutToDate, 8);
        sViewsWithIds.put(R.id.tvSelectToDate, 9);
        sViewsWithIds.put(R.id.tvToDate, 10);
        sViewsWithIds.put(R.id.ivToCalender, 11);
        sViewsWithIds.put(R.id.tvSegment, 12);
        sViewsWithIds.put(R.id.layoutSegment, 13);
        sViewsWithIds.put(R.id.chbAll, 14);
        sViewsWithIds.put(R.id.chbEquity, 15);
        sViewsWithIds.put(R.id.chbEqDer, 16);
        sViewsWithIds.put(R.id.chbCurrency, 17);
        sViewsWithIds.put(R.id.chbCommodity, 18);
        sViewsWithIds.put(R.id.tvApply, 19);
    }

    public DateFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private DateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 19 (tvApply) is the eighth argument. A view of another type at any of these slots
        // throws ClassCastException here.
        super(bindingComponent, root
            , (CustomRadioButton) bindings[18]
            , (CustomRadioButton) bindings[16]
            , (CustomRadioButton) bindings[15]
            , (View) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (RadioGroup) bindings[13]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[10]);
        // views that the base binding does not keep
        CustomRadioButton chbAll = (CustomRadioButton) bindings[14];
        // These casts still run, so a wrong view type at slots 2, 3, 4, 5, 8, 9, 12, 14 or 17 also
        // fails at construction.
        CustomRadioButton chbCurrency = (CustomRadioButton) bindings[17];
        RelativeLayout layoutFromDate = (RelativeLayout) bindings[4];
        RelativeLayout layoutToDate = (RelativeLayout) bindings[8];
        View separatorView = (View) bindings[3];
        CustomTextView tvColumnChooser = (CustomTextView) bindings[2];
        CustomTextView tvSegment = (CustomTextView) bindings[12];
        CustomTextView tvSelectFromDate = (CustomTextView) bindings[5];
        CustomTextView tvSelectToDate = (CustomTextView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is slot 0; its tag was cleared just above so setRootTag can tag it with this
        // binding.
        setRootTag(root);
        // Field initializers run before this body even though mDirtyFlags is declared at the end,
        // so the all-ones value is overwritten with 0x1 here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no case labels, every local field id falls through to false, so no field change
        // marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The reset takes the same lock as invalidateAll, so a concurrent invalidate never
        // interleaves with it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
