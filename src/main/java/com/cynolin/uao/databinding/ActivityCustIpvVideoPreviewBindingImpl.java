/*
 * Connects the video preview screen to its view model. It caches the root, the included toolbar
 * and two buttons, and hands the video holder and TextureView up to the base class. Nothing on
 * screen depends on model data; a binding pass attaches the two click listeners when bit 0x2 is
 * set and rebinds the toolbar. setItem registers the model on slot 0 and marks bit 0x1. Each click
 * reads the model when it happens, calling onCancelClick for source 1 and onSubmitClick for source
 * 2.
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
 * Binds activity_cust_ipv_video_preview to a CustIPVVideoPreviewViewModel: the recorded video and
 * the buttons that discard (onCancelClick) or submit it (onSubmitClick).
 */
public class ActivityCustIpvVideoPreviewBindingImpl extends ActivityCustIpvVideoPreviewBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0 includes layout_tool at 1, the holder and video view come from
        // ids at 2 and 3, and the buttons take 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativevideoholder, 2);
        sViewsWithIds.put(R.id.video_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityCustIpvVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all six slots from binding tags and the id table before the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCustIpvVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the model registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.TextureView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView1 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        // Lets the toolbar binding send its rebind requests through this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so the initial all-ones value and any pending bits become
                // exactly 0x2.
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
        // Also pending when only the toolbar has unapplied changes.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item is accepted; other ids return false without a cast.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel Item) {
        // Moves the observer to the new model; passing null just drops the old registration.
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
        // The toolbar binding observes with the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change on slot 0 marks bit 0x1; anything else returns false
                // and requests nothing.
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
        // Copied and cleared under the lock, so a change that lands mid-pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel item = mItem;
        // Example: flags of 0x1 from setItem give 0x1 & 0x2 = 0, so the listeners stay as they
        // were; after invalidateAll, 0x2 attaches both.
        if ((dirtyFlags & 0x2L) != 0) {
            // mboundView4 carries source id 1 and mboundView5 carries source id 2.
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A tap with no model set is ignored; the model is fetched at tap time, so a later setItem
        // redirects both buttons without a rebind.
        switch(sourceId) {
            case 1: {
                com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel item = mItem;
                if (item != null) {
                    item.onCancelClick();
                }
                break;
            }
            case 2: {
                com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel item = mItem;
                if (item != null) {
                    item.onSubmitClick();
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
