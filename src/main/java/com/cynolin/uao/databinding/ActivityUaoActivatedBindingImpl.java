/*
 * Shows a view model's form number, customer id and client code in three text views, toggles a POA
 * button, and routes clicks on it and on the start-trading button back to the view model.
 * setViewModel registers the view model as observable slot 0 and marks flag 0x1. executeBindings
 * then reads its fields, observes the clientCode LiveData as slot 1 and writes the views.
 * onFieldChange turns change reports into dirty bits, so each later pass touches only the views
 * whose source moved. Click handling reads the current view model at click time rather than
 * capturing it when listeners are set.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;

/**
 * Binds activity_uao_activated to a UAOActivatedViewModel: the form number, customer id and client
 * code, the POA download button (onDownloadPOA) and the start-trading button (startTrading).
 */
public class ActivityUaoActivatedBindingImpl extends ActivityUaoActivatedBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityUaoActivatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUaoActivatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the view model itself and 1 for its clientCode
        // LiveData.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.btnStartTrading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Each click wrapper carries the id that _internalCallbackOnClick switches on: 1 for the
        // POA button, 2 for start trading.
        mCallback2 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // Flag 0x4 makes the first pass attach both click listeners and, through the 0x7 and 0x5
        // masks, fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone already selects every block in executeBindings, so
                // earlier bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cynolin.uao.viewmodel.UAOActivatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cynolin.uao.viewmodel.UAOActivatedViewModel ViewModel) {
        // Moves the observer from the previous view model to this one, or drops it when null, so
        // changes on the old model stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 reruns the view-model blocks but not the 0x4 listener block; the click
            // handlers already read mViewModel live.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change reported as BR._all marks the flag; a change to one named property
                // returns false and leaves the views as they are.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Slot 1 is the clientCode LiveData; its updates set 0x2, which only the client
                // code blocks test.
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
        com.cynolin.uao.viewmodel.UAOActivatedViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> clientCode = null;
        java.lang.String clientCodeValue = null;
        java.lang.String formNo = null;
        java.lang.String customerId = null;
        boolean enablePOA = false;
        // 0x7 covers the view model, clientCode and full-refresh bits, so the LiveData is re-read
        // whenever any of them is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                clientCode = viewModel.clientCode;
            }
            // Re-registers on each pass so a new view model's LiveData replaces the old one; with
            // a null view model the observer is removed. Updates reach this binding only while a
            // LifecycleOwner is set.
            updateLiveDataRegistration(1, clientCode);
            if (clientCode != null) {
                clientCodeValue = clientCode.getValue();
            }
        }
        // These are plain fields read once per view-model change; later edits to them are not seen
        // unless the view model reports BR._all. With a null view model they stay null and false,
        // which hides the POA button.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                formNo = viewModel.formNo;
                customerId = viewModel.customerId;
                enablePOA = viewModel.enablePOA;
            }
        }
        // Example: a clientCode update sets only 0x2, so this block is skipped, and the form
        // number, customer id and POA visibility keep their values while only the client code text
        // is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView1, formNo);
            adapters.BindingAdapters.setText(this.mboundView2, customerId);
            this.mboundView4.setVisibility(enablePOA ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView3, clientCodeValue);
        }
        // Listeners are set only on a full refresh; they never need replacing because they look up
        // mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.btnStartTrading.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A null view model at click time makes the click a no-op.
                com.cynolin.uao.viewmodel.UAOActivatedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDownloadPOA();
                }
                break;
            }
            case 2: {
                com.cynolin.uao.viewmodel.UAOActivatedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startTrading();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.clientCode
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
