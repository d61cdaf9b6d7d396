/*
 * Binds a filter dialog. Thirteen view ids get slots 1 to 13, and mapBindings collects them into a
 * fourteen-slot array. The private constructor then passes a radio group, two radio buttons, a
 * plain view, the calendar icon, the date row and two text views to FilterDialogBindingBase. A
 * dirty flag is set at construction and by invalidateAll, and cleared by executeBindings; no
 * variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class FilterDialogBinding extends FilterDialogBindingBase {

    /**
     * Slot numbers 1 to 13, with slot 0 kept for the root, hence the count of 14.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the dialog reports a pending rebind until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.tvColumnChooser, 2);
        sViewsWithIds.put(R.id.separatorView, 3);
        sViewsWithIds.put(R.id.layoutDate, 4);
        sViewsWithIds.put(R.id.tvSelectDate, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.ivCalender, 7);
        sViewsWithIds.put(R.id.tvSegment, 8);
        sViewsWithIds.put(R.id.RadioGroupSegment, 9);
        sViewsWithIds.put(R.id.chbEqDer, 10);
        sViewsWithIds.put(R.id.chbCurrency, 11);
        sViewsWithIds.put(R.id.chbCommodity, 12);
        sViewsWithIds.put(R.id.tvApply, 13);
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 must exceed the largest slot, 13 for tvApply, or that view would not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor from this array.
    private FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order, so slot 12 (chbCommodity) comes before slot 10
        // (chbEqDer). Both must be CustomRadioButton in the layout, and slot 9 must be a
        // RadioGroup, or the casts throw.
        super(bindingComponent, root,
                (RadioGroup) bindings[9],
                (CustomRadioButton) bindings[12],
                (CustomRadioButton) bindings[10],
                (View) bindings[1],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[4],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled while storing nothing.
        return true;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Scheduling happens outside the synchronized block.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does, since no data drives these views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change is ignored.
        return false;
    }

}
