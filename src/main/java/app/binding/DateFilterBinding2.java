/*
 * Binds a date-range filter layout: from and to date fields with calendar icons, a group of
 * segment buttons and an apply text. The constructor resolves the views by id once through
 * mapBindings, passes ten of them to the base class, clears the root tag and requests a first
 * rebind. Rebinds evaluate nothing; they only clear mDirtyFlags, so the views change only through
 * code that uses the base fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class DateFilterBinding2 extends DateFilterBindingBase  {

    /**
     * Slot table for mapBindings: eighteen ids take slots 1 through 18, leaving slot 0 for the
     * root LinearLayout.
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
        sViewsWithIds.put(R.id.chbEquity, 14);
        sViewsWithIds.put(R.id.chbEqDer, 15);
        sViewsWithIds.put(R.id.chbCurrency, 16);
        sViewsWithIds.put(R.id.chbCommodity, 17);
        sViewsWithIds.put(R.id.tvApply, 18);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public DateFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 slots are the eighteen ids plus the root, so the highest index read below, 18 for
        // tvApply, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private DateFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 17 (chbCommodity) first, then 15 and
        // 14; swapping an index here would hand the wrong segment button to a base field.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[17]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[15]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[18]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[10]
            );
        // Slot 16 holds the view with id chbCurrency, cast to CustomRadioButton like slots 14, 15
        // and 17.
        com.renbevel.genericmodule.customViews.CustomRadioButton cbCurrency = (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[16];
        android.widget.RelativeLayout layoutFromDate = (android.widget.RelativeLayout) bindings[4];
        android.widget.RelativeLayout layoutToDate = (android.widget.RelativeLayout) bindings[8];
        android.view.View separatorView = (android.view.View) bindings[3];
        com.renbevel.genericmodule.customViews.CustomTextView tvColumnChooser = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2];
        com.renbevel.genericmodule.customViews.CustomTextView tvSegment = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[12];
        com.renbevel.genericmodule.customViews.CustomTextView tvSelectFromDate = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5];
        com.renbevel.genericmodule.customViews.CustomTextView tvSelectToDate = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Synchronized with hasPendingBindings and executeBindings, so the three methods see a
        // consistent value of the 64-bit flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the binding to run executeBindings on its next pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes are ignored and never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work a rebind does.
            mDirtyFlags = 0;
        }
    }
}
