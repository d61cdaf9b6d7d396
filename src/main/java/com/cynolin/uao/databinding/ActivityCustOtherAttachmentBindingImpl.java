/*
 * Connects a CustOtherAttachmentViewModel to activity_cust_other_attachment and its included
 * layout_tool binding. setItem, and changes to the view model or its enableConfirm LiveData, set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads those flags, re-registers
 * the LiveData and pushes its value into the confirm button's enabled state. The click listener is
 * assigned only on a full invalidation and forwards clicks through _internalCallbackOnClick.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are passed on to the
 * included toolbar binding, so it stays in step.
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
 * Binds activity_cust_other_attachment to a CustOtherAttachmentViewModel: the sections go into the
 * container, and the confirm button, enabled by enableConfirm, calls onConfirmClick.
 */
public class ActivityCustOtherAttachmentBindingImpl extends ActivityCustOtherAttachmentBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included layout_tool, 2 the container found by id, and
        // 3 the confirm button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view at slot 0 includes layout_tool and that its binding goes into
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        sViewsWithIds = new SparseIntArray();
        // The container carries an id rather than a binding tag, so it is found by id and stored
        // at slot 2.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityCustOtherAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCustOtherAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed sources: local field 0 is the view model and local field 1 is its
        // enableConfirm LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView1 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        // Registers the included binding as a child, so it is rebound along with this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers the bindings that do not depend on item; through the 0x7 mask it also
                // forces the enabled state to be computed, so one pass sets both.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included binding counts here too, because executeBindings runs it
        // through executeBindingsOn.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; for any other id nothing is stored and false is returned.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel Item) {
        // Moves the observer from any previous view model to this one, so that its notifications
        // reach onFieldChange case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so the next pass recomputes enableConfirm (mask 0x7) but does not
            // reassign the click listener (mask 0x4).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, which any LiveData in its expressions needs in
        // order to be observed.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only whole-object notifications (BR._all) mark the item dirty; a single named
                // property change returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // A value change in the enableConfirm LiveData arrives as BR._all and sets 0x2.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> enableConfirm = null;
        boolean enableConfirmValue = false;
        // Any of the bits 0x1, 0x2 or 0x4 leads here. For example, after setItem the flags are
        // 0x1, and 0x1 & 0x7 is non-zero, so enableConfirm is fetched and registered again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                enableConfirm = item.enableConfirm;
            }
            // This is called even with null, which stops observing a previous LiveData when item
            // or its field is gone.
            updateLiveDataRegistration(1, enableConfirm);
            if (enableConfirm != null) {
                // safeUnbox turns a null Boolean into false, so the button stays disabled while
                // item is null or enableConfirm holds no true value.
                enableConfirmValue = safeUnbox(enableConfirm.getValue());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setEnabled(enableConfirmValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // One listener stays in place across item changes, because it reads mItem at click
            // time.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel item = mItem;
                if (item != null) {
                    // A click while no item is set does nothing.
                    item.onConfirmClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.enableConfirm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
