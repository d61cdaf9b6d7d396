/*
 * Concrete binding for activity_welcome. Its static tables tell mapBindings where each view goes
 * in an 8-slot array, including a layout_tool binding included into the LinearLayout at slot 1 and
 * stored at slot 2. The private constructor unpacks that array into the parent's fields, clears
 * the tags on the views it keeps and registers the included binding as contained. It then
 * schedules the first rebind. There are no variables, so executeBindings only clears the flags and
 * runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to that included binding so both stay in step.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the array length passed to mapBindings; setIncludes(1, …) says the
        // container at index 1 holds the include "layout_tool", whose binding goes to index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tool"},
            new int[] {2},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        // Views known only by id get indices 3 to 7; indices 0 to 2 are the root, the include host
        // and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynolin.uao.R.id.layout_welcome, 3);
        sViewsWithIds.put(com.cynolin.uao.R.id.recycler_common, 4);
        sViewsWithIds.put(com.cynolin.uao.R.id.btn_proceed, 5);
        sViewsWithIds.put(com.cynolin.uao.R.id.layout_progress, 6);
        sViewsWithIds.put(com.cynolin.uao.R.id.progress_bar, 7);
    }
    // Bit flags of pending rebinds; all set until the first run
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Parent view of the included layout_tool.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included layout_tool, driven from this binding's invalidate, pending check
     * and execute steps.
     */
    @NonNull
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView11;

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices map to fields as 5 button, 6 progress layout, 3 welcome layout, 7 progress
        // bar, 4 recycler; 0 observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag now that the view has been mapped, so it is not mistaken for a binding
        // tag later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[2];
        // Ties the included binding to this one so its rebinds run as part of this binding's
        // execution.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here even when this binding's
        // own flags are 0.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding runs after this binding's flags are cleared, because it has no work
        // of its own to do.
        executeBindingsOn(mboundView11);
    }
}
