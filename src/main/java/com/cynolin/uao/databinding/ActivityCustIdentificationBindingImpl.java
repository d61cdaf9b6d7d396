/*
 * Keeps the customer identification screen in step with a CustIdentificationViewModel. Its
 * showCamera, showGalleryOption, captureEnabled, titleBefore and titleAfter LiveData drive view
 * visibility, clickability and the title, and four views send clicks back to the model. Setters
 * and change callbacks only set bits in mDirtyFlags. executeBindings later takes those bits, reads
 * each LiveData whose bit is set, registers it again under its local field id, and writes only the
 * views that depend on the changed bits. A nested module_camera_preview binding is carried along:
 * invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to it.
 * LiveData changes reach onFieldChange only once a LifecycleOwner is set.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdapters;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityCustIdentificationBindingImpl extends ActivityCustIdentificationBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. mboundView2 (slot 2) hosts the include of module_camera_preview, whose
        // binding lands in slot 8, and slot 9 is the layout view found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            2, new String[] {"module_camera_preview"},
            new int[] {8},
            new int[] {com.cynolin.uao.R.layout.module_camera_preview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityCustIdentificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCustIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable sources: the item, five LiveData fields and the included
        // binding. It matches the cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cynolin.uao.databinding.ModuleCameraPreviewBinding) bindings[8]
            );
        this.ivClose.setTag(null);
        this.ivNext.setTag(null);
        this.ivPancard.setTag(null);
        this.ivUpload.setTag(null);
        this.layoutUploadFromGallary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.moduleCameraPreview);
        setRootTag(root);
        // listeners
        mCallback47 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit. Each mask that executeBindings builds from the
                // stored bits includes it, so the next pass refreshes every view and every
                // registration.
                mDirtyFlags = 0x80L;
        }
            // The included binding keeps its own flags, so it has to be invalidated separately.
            this.moduleCameraPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Work pending only in the included binding still counts as pending here.
            if (moduleCameraPreview.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustIdentificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustIdentificationViewModel Item) {
        // Registering under local field 0 replaces whatever object was observed there before.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in masks 0xdf, 0xc7, 0x83, 0x89 and 0x91, so the next pass rereads
            // every LiveData from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is only observed while an owner is set, so the included binding gets the same
        // owner for its own fields.
        super.setLifecycleOwner(lifecycleOwner);
        this.moduleCameraPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each source was registered with: 0 for the item, 1 to 4 and 6 for
        // the LiveData fields read in executeBindings, and 5 for the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CustIdentificationViewModel) object, fieldId);
            case 1 :
                return onChangeItemShowCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemTitleAfter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemShowGalleryOption((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemCaptureEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModuleCameraPreview((com.cynolin.uao.databinding.ModuleCameraPreviewBinding) object, fieldId);
            case 6 :
                return onChangeItemTitleBefore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CustIdentificationViewModel Item, int fieldId) {
        // Only BR._all marks the bit. Returning true is what makes the base class schedule a
        // rebind; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 (showCamera) lies in masks 0xc7 and 0x83, so it refreshes both the title
                    // and the five visibility settings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitleAfter(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitleAfter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 (titleAfter) lies only in 0xc7, so it reruns the title path alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowGalleryOption(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowGalleryOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 refreshes only the visibility of the gallery layout (mask 0x89).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCaptureEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemCaptureEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 refreshes the listener and the clickability of ivUpload (mask 0x91).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleCameraPreview(com.cynolin.uao.databinding.ModuleCameraPreviewBinding ModuleCameraPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is outside every mask in executeBindings, so setting it changes no view
                    // here; the included binding is still run at the end of each pass.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitleBefore(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitleBefore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x40 (titleBefore) lies in 0xc7 alongside titleAfter.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits set by another
            // thread during this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowCamera = null;
        boolean androidXDataBindingViewDataBindingSafeUnboxItemShowCamera = false;
        java.lang.String itemTitleAfterGetValue = null;
        java.lang.String itemTitleBeforeGetValue = null;
        int itemShowCameraViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowGalleryOption = null;
        boolean androidXDataBindingViewDataBindingSafeUnboxItemShowGalleryOption = false;
        int itemShowGalleryOptionViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ItemTitleAfter = null;
        androidx.lifecycle.LiveData<java.lang.String> ItemTitleBefore = null;
        int itemShowCameraViewVISIBLEViewGONE = 0;
        // Copied to a local so that the whole pass works on one model, even if setItem runs at the
        // same time.
        com.cynolin.uao.viewmodel.CustIdentificationViewModel Item = mItem;
        boolean itemCaptureEnabledGetValue = false;
        int itemShowCameraViewVISIBLEViewINVISIBLE = 0;
        int itemShowCameraViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ItemCaptureEnabled = null;

        // 0xdf is every stored bit except 0x20, so a pass that only has the included binding's bit
        // reads no LiveData.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc7 groups the item, showCamera, titleAfter, titleBefore and invalidate-all bits,
            // which covers every source that the title and the visibilities depend on.
            if ((dirtyFlags & 0xc7L) != 0) {

                    if (Item != null) {
                        // read Item.showCamera
                        ItemShowCamera = Item.showCamera;
                    }
                    // Registering even a null LiveData clears the observer left under id 1 by an
                    // earlier item.
                    updateLiveDataRegistration(1, ItemShowCamera);


                    // safeUnbox turns a null value into false, so a null item or an unset LiveData
                    // gives the no-camera state.
                    if (ItemShowCamera != null) {
                        // read Item.showCamera.getValue()
                        androidXDataBindingViewDataBindingSafeUnboxItemShowCamera = androidx.databinding.ViewDataBinding.safeUnbox(ItemShowCamera.getValue());
                    }
                // Records which title source to read below: 0x800 when the camera shows
                // (titleBefore) and 0x400 when it is hidden (titleAfter).
                if((dirtyFlags & 0xc7L) != 0) {
                    if(androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x83L) != 0) {
                    if(androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read androidXDataBindingViewDataBindingSafeUnboxItemShowCamera ? View.GONE : View.VISIBLE
                    itemShowCameraViewGONEViewVISIBLE = ((androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidXDataBindingViewDataBindingSafeUnboxItemShowCamera ? View.VISIBLE : View.GONE
                    itemShowCameraViewVISIBLEViewGONE = ((androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidXDataBindingViewDataBindingSafeUnboxItemShowCamera ? View.VISIBLE : View.INVISIBLE
                    itemShowCameraViewVISIBLEViewINVISIBLE = ((androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidXDataBindingViewDataBindingSafeUnboxItemShowCamera ? View.INVISIBLE : View.VISIBLE
                    itemShowCameraViewINVISIBLEViewVISIBLE = ((androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x89 covers the item, showGalleryOption and invalidate-all. The gallery layout is
            // VISIBLE when the value is true, and INVISIBLE when it is false or null, so it still
            // takes up space.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (Item != null) {
                        // read Item.showGalleryOption
                        ItemShowGalleryOption = Item.showGalleryOption;
                    }
                    updateLiveDataRegistration(3, ItemShowGalleryOption);


                    if (ItemShowGalleryOption != null) {
                        // read Item.showGalleryOption.getValue()
                        androidXDataBindingViewDataBindingSafeUnboxItemShowGalleryOption = androidx.databinding.ViewDataBinding.safeUnbox(ItemShowGalleryOption.getValue());
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(androidXDataBindingViewDataBindingSafeUnboxItemShowGalleryOption) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read androidXDataBindingViewDataBindingSafeUnboxItemShowGalleryOption ? View.VISIBLE : View.INVISIBLE
                    itemShowGalleryOptionViewVISIBLEViewINVISIBLE = ((androidXDataBindingViewDataBindingSafeUnboxItemShowGalleryOption) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x91 covers captureEnabled. A null value unboxes to false and leaves ivUpload
            // unclickable.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (Item != null) {
                        // read Item.captureEnabled
                        ItemCaptureEnabled = Item.captureEnabled;
                    }
                    updateLiveDataRegistration(4, ItemCaptureEnabled);


                    if (ItemCaptureEnabled != null) {
                        // read Item.captureEnabled.getValue()
                        itemCaptureEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemCaptureEnabled.getValue());
                    }
            }
            // Only one of titleAfter and titleBefore is read per pass, chosen by the bit set
            // above; the other is neither read nor registered again.
            if ((dirtyFlags & 0x400L) != 0) {

                    if (Item != null) {
                        // read Item.titleAfter
                        ItemTitleAfter = Item.titleAfter;
                    }
                    updateLiveDataRegistration(2, ItemTitleAfter);


                    if (ItemTitleAfter != null) {
                        // read Item.titleAfter.getValue()
                        itemTitleAfterGetValue = ItemTitleAfter.getValue();
                    }
            }
            if ((dirtyFlags & 0x800L) != 0) {

                    if (Item != null) {
                        // read Item.titleBefore
                        ItemTitleBefore = Item.titleBefore;
                    }
                    updateLiveDataRegistration(6, ItemTitleBefore);


                    if (ItemTitleBefore != null) {
                        // read Item.titleBefore.getValue()
                        itemTitleBeforeGetValue = ItemTitleBefore.getValue();
                    }
            }
        }
        // Example: showCamera false sets 0x400, so only titleAfter is read, and this copy makes it
        // the text. With showCamera true, 0x800 reads titleBefore and the copy is skipped.
        if ((dirtyFlags & 0xc7L) != 0) {
            // while the camera is hidden the title comes from titleAfter
            if(!androidXDataBindingViewDataBindingSafeUnboxItemShowCamera) {
                itemTitleBeforeGetValue = itemTitleAfterGetValue;
            }
        }
        // Most listeners are attached only on a full invalidation, because they read mItem at
        // click time and never need rebinding.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivClose.setOnClickListener(mCallback45);
            this.ivNext.setOnClickListener(mCallback47);
            this.layoutUploadFromGallary.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // With showCamera true, ivClose and ivNext are INVISIBLE, ivPancard is GONE, and
            // ivUpload and the preview are VISIBLE. With false, ivClose, ivNext and ivPancard are
            // VISIBLE, ivUpload is INVISIBLE and the preview is GONE.
            this.ivClose.setVisibility(itemShowCameraViewINVISIBLEViewVISIBLE);
            this.ivNext.setVisibility(itemShowCameraViewINVISIBLEViewVISIBLE);
            this.ivPancard.setVisibility(itemShowCameraViewGONEViewVISIBLE);
            this.ivUpload.setVisibility(itemShowCameraViewVISIBLEViewINVISIBLE);
            this.moduleCameraPreview.getRoot().setVisibility(itemShowCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The listener goes on first because setting a click listener makes a view clickable;
            // calling setClickable afterwards lets a false captureEnabled take effect.
            this.ivUpload.setOnClickListener(mCallback46);
            this.ivUpload.setClickable(itemCaptureEnabledGetValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.layoutUploadFromGallary.setVisibility(itemShowGalleryOptionViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            // The title goes through the project's BindingAdapters.setText, and it is null when
            // there is no item or no value.
            BindingAdapters.setText(this.mboundView1, itemTitleBeforeGetValue);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(moduleCameraPreview);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean androidXDataBindingViewDataBindingSafeUnboxItemNull = false;
        // Read once per click, so the handler uses the item that is current when the click
        // happens, and a null item makes the click do nothing.
        com.cynolin.uao.viewmodel.CustIdentificationViewModel mItem = this.mItem;
        switch(sourceId) {
            case 3: {
                androidXDataBindingViewDataBindingSafeUnboxItemNull = (mItem) != (null);
                if (androidXDataBindingViewDataBindingSafeUnboxItemNull) {


                    // Each model handler receives the view that was clicked.
                    mItem.captureFromCamera(callbackArg_0);
                }
                break;
            }
            case 4: {
                androidXDataBindingViewDataBindingSafeUnboxItemNull = (mItem) != (null);
                if (androidXDataBindingViewDataBindingSafeUnboxItemNull) {


                    mItem.submit(callbackArg_0);
                }
                break;
            }
            case 1: {
                androidXDataBindingViewDataBindingSafeUnboxItemNull = (mItem) != (null);
                if (androidXDataBindingViewDataBindingSafeUnboxItemNull) {


                    mItem.captureFromGalary(callbackArg_0);
                }
                break;
            }
            case 2: {
                androidXDataBindingViewDataBindingSafeUnboxItemNull = (mItem) != (null);
                if (androidXDataBindingViewDataBindingSafeUnboxItemNull) {


                    mItem.cancelPic(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemShowCamera
        flag 2 (0x4L): itemTitleAfter
        flag 3 (0x8L): itemShowGalleryOption
        flag 4 (0x10L): itemCaptureEnabled
        flag 5 (0x20L): moduleCameraPreview
        flag 6 (0x40L): itemTitleBefore
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): itemShowGalleryOption.getValue() is false
        flag 9 (0x200L): itemShowGalleryOption.getValue() is true
        flag 10 (0x400L): itemShowCamera.getValue() is false, text from itemTitleAfter
        flag 11 (0x800L): itemShowCamera.getValue() is true, text from itemTitleBefore
        flags 12, 14, 16, 18 (0x1000L, 0x4000L, 0x10000L, 0x40000L): itemShowCamera.getValue() is false
        flags 13, 15, 17, 19 (0x2000L, 0x8000L, 0x20000L, 0x80000L): itemShowCamera.getValue() is true
    flag mapping end*/
}
