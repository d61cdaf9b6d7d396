/*
 * Concrete binding for the download-and-proceed layout that resolves its button once and evaluates
 * no expressions. The static table maps the button's id to slot 1 of the array filled by
 * mapBindings, with the root in slot 0. The private constructor passes the button to the
 * superclass, and the dirty flag only tracks whether a rebind is pending.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public class LayoutFormDownloadNProceedBindingImpl extends LayoutFormDownloadNProceedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // download_proceed takes slot 1 and the root takes slot 0, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_proceed, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a rebind is reported as pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    public LayoutFormDownloadNProceedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutFormDownloadNProceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to MaterialButton; a different view type at that id would make the cast
        // throw.
        super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, running the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
