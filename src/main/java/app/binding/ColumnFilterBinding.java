/*
 * Looks up nineteen child views of an inflated layout and passes them, cast to their widget types,
 * to the SegmentFilterBinding2 constructor. No variables are bound, so mDirtyFlags is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 * Construction maps the views, clears the root's tag, tags the root with this binding and
 * schedules the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ColumnFilterBinding extends SegmentFilterBinding2 {
    /**
     * Each id maps to its index in the array that mapBindings returns; index 0 is the root, so the
     * indexes run from 1 to 19.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll sets 1.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.emptyView, 1);
        viewIdMap.put(R.id.tvColumnChooser, 2);
        viewIdMap.put(R.id.separatorView, 3);
        viewIdMap.put(R.id.layoutFromDate, 4);
        viewIdMap.put(R.id.tvSelectFromDate, 5);
        viewIdMap.put(R.id.tvFromDate, 6);
        viewIdMap.put(R.id.ivFromCalender, 7);
        viewIdMap.put(R.id.layoutToDate, 8);
        viewIdMap.put(R.id.tvSelectToDate, 9);
        viewIdMap.put(R.id.tvToDate, 10);
        viewIdMap.put(R.id.ivToCalender, 11);
        viewIdMap.put(R.id.tvSegment, 12);
        viewIdMap.put(R.id.layoutSegment, 13);
        viewIdMap.put(R.id.chbAll, 14);
        viewIdMap.put(R.id.chbEquity, 15);
        viewIdMap.put(R.id.chbEqDer, 16);
        viewIdMap.put(R.id.chbCurrency, 17);
        viewIdMap.put(R.id.chbCommodity, 18);
        viewIdMap.put(R.id.tvApply, 19);
    }

    public ColumnFilterBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 20 is the 19 mapped ids plus the root at index 0; an id missing from the
        // layout leaves null at its index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, viewIdMap));
    }

    private ColumnFilterBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indexes follow viewIdMap, e.g. chbAll was put at 14, so objArr[14] becomes the first
        // radio button argument; a view of another type at an index throws ClassCastException
        // here.
        super(dataBindingComponent, view, (CustomRadioButton) objArr[14], (CustomRadioButton) objArr[18], (CustomRadioButton) objArr[16], (CustomRadioButton) objArr[15], (View) objArr[1], (ImageView) objArr[7], (ImageView) objArr[11], (RadioGroup) objArr[13], (CustomTextView) objArr[19], (CustomTextView) objArr[6], (CustomTextView) objArr[10]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
