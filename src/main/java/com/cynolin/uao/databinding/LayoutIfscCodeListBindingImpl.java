/*
 * Binds one layout_ifsc_code_list tree to a BankBranch item. The two id-mapped text views go to
 * the parent constructor, and the item is held as a data-binding variable. setVariable routes the
 * BR.item id to setItem, which stores the value, sets dirty flag 0x1, notifies BR.item observers
 * and requests a rebind. invalidateAll instead sets flag 0x2. executeBindings takes and clears the
 * flags under the object lock and reads the current item.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Binding of layout_ifsc_code_list, one branch in the IFSC list; the adapter sets its texts.
 */
public class LayoutIfscCodeListBindingImpl extends LayoutIfscCodeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.ifsc takes slot 1 and R.id.name slot 2, the order in which the constructor passes
        // them to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ifsc, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutIfscCodeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutIfscCodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a LinearLayout; its tag is cleared and this binding is stored on it
        // next.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so a fresh binding reports pending work before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which also drops any 0x1 left by an earlier setItem until
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; the cast below throws ClassCastException if a value of another
        // type arrives with that id.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.BankBranch) variable);
        }
        else {
            // Returns false for any other id, so the caller learns this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.BankBranch Item) {
        // Stores the item before touching the flags, so a pass started after the request reads the
        // new value.
        this.mItem = Item;
        synchronized(this) {
            // ORs in 0x1 and keeps the other bits: after invalidateAll, a setItem leaves the flags
            // at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's BR.item property, then asks the superclass to
        // schedule a rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked block; a setItem during the pass sets 0x1
            // again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.model.BankBranch item = mItem;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
