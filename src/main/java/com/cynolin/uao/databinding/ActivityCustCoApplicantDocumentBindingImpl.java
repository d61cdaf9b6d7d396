/*
 * Connects the co-applicant document screen to its view model by caching the inflated views and
 * observing the model plus three LiveData booleans. Those values set the visibility of two panels
 * and the enabled state of the last button. Changes arrive through setItem or onFieldChange, which
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose mask they hit. Six click listeners are created
 * once in the constructor and attached on the first pass; they route through
 * _internalCallbackOnClick to the model's add, delete, scan and submit methods.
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
 * Binds activity_cust_co_applicant_document to a CustCoapplicantDocumentViewModel: the PAN and
 * Aadhaar panels show once their document is captured, and the submit button is enabled when both
 * are.
 */
public class ActivityCustCoApplicantDocumentBindingImpl extends ActivityCustCoApplicantDocumentBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; slot 0, the root, includes layout_tool, and its binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        // Views found by id rather than by binding tag, with the slots they fill: the two images
        // go to 4 and 9 and are then passed up to the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pancard, 4);
        sViewsWithIds.put(R.id.iv_aadhaar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView11;
    /**
     * Binding of the included toolbar; invalidation, pending checks, lifecycle owner changes and
     * each binding pass here are passed on to it.
     */
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityCustCoApplicantDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the twelve-slot array from binding tags
        // and the id table above, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCustCoApplicantDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 for the view model and 1 to 3 for the three LiveData read
        // in executeBindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to locate this view for binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView1 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        // Makes the toolbar binding route its rebind requests through this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.cynolin.uao.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.cynolin.uao.generated.callback.OnClickListener(this, 6);
        // Runs after the callbacks exist, because the first binding pass attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones start value and any pending
                // bits are replaced by 0x10 alone. Every mask in executeBindings includes 0x10, so
                // all three LiveData are still re-read and every listener is reattached; for
                // example, 0x10 & 0x13 = 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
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
        // Also reports pending work when only the toolbar has unapplied changes.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists in this layout; any other id returns false so the caller
        // knows it was not accepted, and no cast is attempted.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel Item) {
        // Moves the slot 0 observer from the previous model to the new one; a null model only
        // unregisters.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in all three masks, so a new model causes its three LiveData to be
            // read and re-observed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its own LiveData expressions observe with
        // the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only whole-object change notices count; any other field id returns false and
                // schedules nothing. Slots 1 to 3 map to bits 0x2, 0x4 and 0x8, and each of those
                // bits appears in exactly one mask in executeBindings.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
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
        // Snapshot and clear under the lock, so a change arriving while views are being set raises
        // new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showPanDetails = null;
        boolean showPanDetailsValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showAadhaarDetails = null;
        boolean showAadhaarDetailsValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isValid = null;
        boolean isValidValue = false;
        // Mask 0x13 covers the item, showPanDetails and the 0x10 bit; a showAadhaarDetails change
        // (0x4) skips this block and the panel it feeds.
        if ((dirtyFlags & 0x13L) != 0) {
            if (item != null) {
                showPanDetails = item.showPanDetails;
            }
            // Called even when the LiveData is null, so replacing the model with null stops
            // observing the old LiveData.
            updateLiveDataRegistration(1, showPanDetails);
            if (showPanDetails != null) {
                // safeUnbox turns a null Boolean into false, so an unset value hides the panel.
                showPanDetailsValue = safeUnbox(showPanDetails.getValue());
            }
        }
        // Mask 0x15 covers the item, showAadhaarDetails and the 0x10 bit.
        if ((dirtyFlags & 0x15L) != 0) {
            if (item != null) {
                showAadhaarDetails = item.showAadhaarDetails;
            }
            updateLiveDataRegistration(2, showAadhaarDetails);
            if (showAadhaarDetails != null) {
                showAadhaarDetailsValue = safeUnbox(showAadhaarDetails.getValue());
            }
        }
        // Mask 0x19 covers the item, isValid and the 0x10 bit.
        if ((dirtyFlags & 0x19L) != 0) {
            if (item != null) {
                isValid = item.isValid;
            }
            updateLiveDataRegistration(3, isValid);
            if (isValid != null) {
                isValidValue = safeUnbox(isValid.getValue());
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // With the defaults above, a null model or a null LiveData leaves the value false and
            // the panel GONE, which also removes its space from the layout.
            this.mboundView3.setVisibility(showPanDetailsValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView8.setVisibility(showAadhaarDetailsValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: isValid posting true sets bit 0x8 through onFieldChange slot 3; 0x8 & 0x19
            // is non-zero while 0x8 & 0x13 and 0x8 & 0x15 are zero, so only this button's enabled
            // state changes on that pass.
            this.mboundView11.setEnabled(isValidValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only when bit 0x10 is set, which invalidateAll provides. The model can
            // still change later, because each click reads mItem when it happens. Source ids are 1
            // for mboundView2, 2 for mboundView5, 3 for mboundView6, 4 for mboundView7, 5 for
            // mboundView10 and 6 for mboundView11.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback6);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's views.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each callback was built with; the model is read at click time,
        // and a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
                if (item != null) {
                    item.addPan();
                }
                break;
            }
            case 2: {
                com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
                if (item != null) {
                    item.deletePan();
                }
                break;
            }
            case 3: {
                com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
                if (item != null) {
                    item.addAadhaar();
                }
                break;
            }
            case 4: {
                com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
                if (item != null) {
                    item.scanAadhar();
                }
                break;
            }
            case 5: {
                com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
                if (item != null) {
                    item.deleteAadhaar();
                }
                break;
            }
            case 6: {
                com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item = mItem;
                if (item != null) {
                    // Same button whose enabled state follows isValid, so taps reach this only
                    // while the last bound value was true.
                    item.callSubmit();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.showPanDetails
        flag 2 (0x4L): item.showAadhaarDetails
        flag 3 (0x8L): item.isValid
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
