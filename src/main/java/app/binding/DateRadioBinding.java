/*
 * Binds a layout with a radio group of two buttons, a date field with a calendar icon, heading
 * texts and an apply text. The base constructor takes no views, so this constructor resolves views
 * into locals, clears the root tag, records the binding on the root and requests a rebind. That
 * rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class DateRadioBinding extends PlainBinding  {

    /**
     * Twelve ids fill slots 1 to 12 of the mapBindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.tvColumnChooser, 2);
        sViewsWithIds.put(R.id.separatorView, 3);
        sViewsWithIds.put(R.id.tvPosition, 4);
        sViewsWithIds.put(R.id.rGroup, 5);
        sViewsWithIds.put(R.id.rWithBrokerage, 6);
        sViewsWithIds.put(R.id.rWithoutBrokerage, 7);
        sViewsWithIds.put(R.id.layoutDate, 8);
        sViewsWithIds.put(R.id.tvSelectDate, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.ivCalender, 11);
        sViewsWithIds.put(R.id.tvApply, 12);
    }

    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DateRadioBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DateRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component and the root go to the base; it takes no view arguments.
        super(bindingComponent, root
            );
        // Slot 1 holds the view with id emptyView, whatever this local is called.
        android.view.View dummyView = (android.view.View) bindings[1];
        android.widget.ImageView ivCalender = (android.widget.ImageView) bindings[11];
        android.widget.RelativeLayout layoutDate = (android.widget.RelativeLayout) bindings[8];
        android.widget.RadioGroup rGroup = (android.widget.RadioGroup) bindings[5];
        android.widget.RadioButton rWithBrokerage = (android.widget.RadioButton) bindings[6];
        android.widget.RadioButton rWithoutBrokerage = (android.widget.RadioButton) bindings[7];
        android.view.View separatorView = (android.view.View) bindings[3];
        com.renbevel.genericmodule.customViews.CustomTextView tvApply = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[12];
        com.renbevel.genericmodule.customViews.CustomTextView tvColumnChooser = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2];
        com.renbevel.genericmodule.customViews.CustomTextView tvDate = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[10];
        com.renbevel.genericmodule.customViews.CustomTextView tvPosition = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4];
        com.renbevel.genericmodule.customViews.CustomTextView tvSelectDate = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so the long flag is read and
        // written consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id returns true; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false and no rebind is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        // A rebind only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
