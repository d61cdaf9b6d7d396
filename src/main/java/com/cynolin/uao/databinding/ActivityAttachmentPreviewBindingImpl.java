/*
 * Binds the attachment preview layout, made of a ConstraintLayout root, a LinearLayout that holds
 * an included layout_tool binding, and a RecyclerView. The static tables tell mapBindings how to
 * fill a four-slot array: slot 0 is the root, 1 the LinearLayout, 2 the included tool binding and
 * 3 the view with id recycler_common. The constructor reads those exact slots, so the indices in
 * the tables and in the casts must stay in step. No variables or observed fields exist, so binding
 * work means clearing one dirty bit and forwarding invalidation, lifecycle owner and execution to
 * the nested layoutTool binding.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;

public class ActivityAttachmentPreviewBindingImpl extends ActivityAttachmentPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the array length given to mapBindings. setIncludes on index 1 records
        // that the LinearLayout in slot 1 contains layout_tool, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tool"},
            new int[] {2},
            new int[] {R.layout.layout_tool});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_common, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.cynolin.uao.databinding.LayoutToolBinding layoutTool;

    public ActivityAttachmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the view and binding objects that
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAttachmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layoutTool = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[2];
        // Registers the nested binding as a child, so ViewDataBinding handles it together with
        // this one.
        setContainedBinding(this.layoutTool);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first pass runs executeBindings and,
        // through it, the tool binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so it has work to do when executeBindingsOn
        // reaches it.
        layoutTool.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has anything left to bind.
        if (layoutTool.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding follows the same lifecycle.
        layoutTool.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only step after clearing the flag is to flush the
        // included binding.
        executeBindingsOn(layoutTool);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
