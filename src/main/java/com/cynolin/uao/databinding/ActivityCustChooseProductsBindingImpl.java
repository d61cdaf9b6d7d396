/*
 * The constructor maps the layout's views and the included layout_tool binding and creates a
 * single click callback. setItem stores the view model and marks it dirty, and executeBindings
 * later attaches the callback to the submit button and rebinds the included toolbar. A click goes
 * through _internalCallbackOnClick, which reads the current item at that moment and calls
 * submitProduct. Dirty state is a bit mask read and written under this object's lock.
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
 * Binds activity_cust_choose_products to a CustProductViewModel: the product list, the consent
 * check box and the button that calls submitProduct.
 */
public class ActivityCustChooseProductsBindingImpl extends ActivityCustChooseProductsBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound views in all; the root at index 0 includes layout_tool, whose binding sits at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        // The list is mapped to slot 2 and the consent box to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_common, 2);
        sViewsWithIds.put(R.id.check_consent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityCustChooseProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustChooseProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 watches the item.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView1 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        // Registered as contained, so it is rebound together with this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that attaches the click listener; only invalidateAll sets it, so
                // the listener is set again only after invalidateAll.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included toolbar binding still has work to do.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustProductViewModel Item) {
        // Observes the view model in slot 0, so a change to all of its properties marks the item
        // dirty again.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData in the included toolbar follows the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change to the whole object (BR._all) counts; a change to a single
                // property returns false and causes no rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change made during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.CustProductViewModel item = mItem;
        // The item flag alone changes no view here, since the click callback reads the item only
        // when the button is clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.cynolin.uao.viewmodel.CustProductViewModel item = mItem;
                // When no view model is bound yet, the click does nothing.
                if (item != null) {
                    item.submitProduct();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
