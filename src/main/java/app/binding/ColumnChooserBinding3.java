/*
 * Binds a column-chooser layout whose views are located by id, not through binding expressions.
 * The public constructor scans the root once through mapBindings, hands six of the views to the
 * base class, then marks the binding dirty. The rebind that follows only clears mDirtyFlags,
 * because no variable or observable field feeds any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class ColumnChooserBinding3 extends ColumnChooserBindingBase2  {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, so the thirteen ids fill slots 1 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummyView, 1);
        sViewsWithIds.put(R.id.tvColumnChooser, 2);
        sViewsWithIds.put(R.id.separatorView, 3);
        sViewsWithIds.put(R.id.tvAddColumn, 4);
        sViewsWithIds.put(R.id.llSelectAll, 5);
        sViewsWithIds.put(R.id.cbSelectAll, 6);
        sViewsWithIds.put(R.id.rvColumns, 7);
        sViewsWithIds.put(R.id.llPerChangeSettings, 8);
        sViewsWithIds.put(R.id.separatorView1, 9);
        sViewsWithIds.put(R.id.radioClose, 10);
        sViewsWithIds.put(R.id.radioOpen, 11);
        sViewsWithIds.put(R.id.llApply, 12);
        sViewsWithIds.put(R.id.tvApply, 13);
    }

    /**
     * Dirty bits for pending rebinds; -1 sets every bit until the constructor calls invalidateAll,
     * which narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ColumnChooserBinding3(DataBindingComponent bindingComponent, View root) {
        // The count 14 is the thirteen id slots plus slot 0 for the root, so every index read
        // below, up to 13, is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ColumnChooserBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base in its parameter order, not slot order: slot 6, the select-all
        // checkbox, comes first, then slot 1.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[10]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        android.widget.LinearLayout llPerChangeSettings = (android.widget.LinearLayout) bindings[8];
        android.widget.LinearLayout llSelectAll = (android.widget.LinearLayout) bindings[5];
        android.view.View separatorView = (android.view.View) bindings[3];
        android.view.View separatorView1 = (android.view.View) bindings[9];
        com.renbevel.genericmodule.customViews.CustomTextView tvAddColumn = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4];
        com.renbevel.genericmodule.customViews.CustomTextView tvApply = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[13];
        com.renbevel.genericmodule.customViews.CustomTextView tvColumnChooser = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the 64-bit flag is
        // read and written consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets the flags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; no child bindings are consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted, and the value is neither stored nor bound to
        // a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a rebind just clears every dirty bit, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
