/*
 * Connects the capture-document screen's views to a CaptureDocumentViewModel held in mItem.
 * setItem and onFieldChange only record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then snapshots those bits, reads just the LiveData values that the set bits
 * depend on, and pushes visibility, clickability and title text onto the views. Clicks on four
 * views reach _internalCallbackOnClick through numbered listeners, which forward to the view model
 * current at click time. The two included bindings get the same invalidation, lifecycle owner and
 * execution as this one.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.viewmodel.CaptureDocumentViewModel;

import adapters.BindingAdapters;

public class ActivityCaptureDocumentBindingImpl extends ActivityCaptureDocumentBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts: the root (slot 0) includes layout_tool, whose binding
     * lands in slot 10, and slot 2 includes module_camera_preview, whose binding lands in slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots; only R.id.layout is listed,
     * going to slot 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the slot array that mapBindings fills, slots 0 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool"},
            new int[] {10},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        sIncludes.setIncludes(2, 
            new String[] {"module_camera_preview"},
            new int[] {11},
            new int[] {com.cynolin.uao.R.layout.module_camera_preview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cynolin.uao.R.id.layout, 12);
    }
    // views
    @NonNull
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public ActivityCaptureDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and places each view or included binding in the slot
        // recorded for it in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCaptureDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, 0 to 7, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cynolin.uao.databinding.ModuleCameraPreviewBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Views are located by their tags during mapBindings; clearing the tags afterwards leaves
        // them free for other use.
        this.ivClose.setTag(null);
        this.ivPancard.setTag(null);
        this.ivUpload.setTag(null);
        this.mboundView0 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[10];
        // Registering the include as contained lets it be bound as part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.moduleCameraPreview);
        this.multiImageLayout.setTag(null);
        this.title.setTag(null);
        // Ties the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback43 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings pass to set every view, including the one-time click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 replaces the all-ones start value; every mask tested in
                // executeBindings includes 0x100, so the next pass recomputes everything.
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        moduleCameraPreview.invalidateAll();
        // Only schedules the rebind; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty bits of this binding are checked first, then each include, so pending work in
            // either include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (moduleCameraPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is known here; any other id returns false so the caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value that is not a CaptureDocumentViewModel throws ClassCastException here.
            setItem((com.cynolin.uao.viewmodel.CaptureDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CaptureDocumentViewModel Item) {
        // Slot 0 observes the view model itself, so its change notifications reach onFieldChange
        // case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new item refreshes all views and
            // re-points every LiveData registration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations need a lifecycle owner to observe, so the owner is passed to both
        // includes as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        moduleCameraPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration; each case casts to the type registered in that slot and sets
        // the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CaptureDocumentViewModel) object, fieldId);
            case 1 :
                return onChangeItemShowCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemShowCaptureLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemTitleAfter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemCaptureEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModuleCameraPreview((com.cynolin.uao.databinding.ModuleCameraPreviewBinding) object, fieldId);
            case 6 :
                return onChangeItemTitleBefore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemShowMultiFile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CaptureDocumentViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) counts; a change of any single property reports
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Item_showCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowCaptureLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Item_showCaptureLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitleAfter(androidx.lifecycle.MutableLiveData<java.lang.String> Item_titleAfter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCaptureEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Item_captureEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleCameraPreview(com.cynolin.uao.databinding.ModuleCameraPreviewBinding ModuleCameraPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitleBefore(androidx.lifecycle.MutableLiveData<java.lang.String> Item_titleBefore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowMultiFile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Item_showMultiFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaptureDocumentViewModel item = mItem;
        boolean itemShowCameraValue = false;
        int showCameraGoneVisibility = 0;
        int showCameraVisibleVisibility = 0;
        int itemShowCaptureLayoutVisibility = 0;
        boolean itemCaptureEnabledValue = false;
        int itemShowMultiFileVisibility = 0;
        String itemTitleAfterValue = null;
        String itemTitleBeforeValue = null;
        String titleText = null;

        // 0x1df joins the item bit, the invalidate-all bit and every LiveData bit except
        // titleAfter's 0x20-free set; with none of them dirty the reads below are skipped.
        if ((dirtyFlags & 0x1dfL) != 0) {

            // 0x14b is item, showCamera, titleAfter, titleBefore and invalidate all, the inputs of
            // the title, so showCamera is read whenever the title may change.
            if ((dirtyFlags & 0x14bL) != 0) {
                LiveData<Boolean> itemShowCamera = null;
                if (item != null) {
                    // read item.showCamera
                    itemShowCamera = item.showCamera;
                }
                // Re-points slot 1 at the current item's LiveData, so later value changes arrive
                // as onFieldChange case 1.
                updateLiveDataRegistration(1, itemShowCamera);

                // read item.showCamera.getValue()
                itemShowCameraValue = safeUnbox(itemShowCamera != null ? itemShowCamera.getValue() : null);
                // The chosen bit decides which title source is read below: showCamera true sets
                // 0x400 for titleBefore, false sets 0x200 for titleAfter.
                if ((dirtyFlags & 0x14bL) != 0) {
                    if (itemShowCameraValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x103 is item, showCamera and invalidate all, the inputs of the two camera
                // visibilities.
                if ((dirtyFlags & 0x103L) != 0) {
                    if (itemShowCameraValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // With showCamera true, showCameraGoneVisibility is GONE and
                // showCameraVisibleVisibility is VISIBLE; a null item or null value unboxes to
                // false and gives the opposite pair.
                if ((dirtyFlags & 0x103L) != 0) {
                    // read item.showCamera ? View.GONE : View.VISIBLE
                    showCameraGoneVisibility = ((itemShowCameraValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read item.showCamera ? View.VISIBLE : View.GONE
                    showCameraVisibleVisibility = ((itemShowCameraValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x105 covers item, showCaptureLayout and invalidate all.
            if ((dirtyFlags & 0x105L) != 0) {
                LiveData<Boolean> itemShowCaptureLayout = null;
                if (item != null) {
                    // read item.showCaptureLayout
                    itemShowCaptureLayout = item.showCaptureLayout;
                }
                updateLiveDataRegistration(2, itemShowCaptureLayout);

                // read item.showCaptureLayout.getValue()
                boolean itemShowCaptureLayoutValue = safeUnbox(itemShowCaptureLayout != null ? itemShowCaptureLayout.getValue() : null);
                if ((dirtyFlags & 0x105L) != 0) {
                    if (itemShowCaptureLayoutValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For example a value of true gives VISIBLE and false or null gives GONE.
                itemShowCaptureLayoutVisibility = ((itemShowCaptureLayoutValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x111 covers item, captureEnabled and invalidate all; a null value leaves the upload
            // image not clickable.
            if ((dirtyFlags & 0x111L) != 0) {
                LiveData<Boolean> itemCaptureEnabled = null;
                if (item != null) {
                    // read item.captureEnabled
                    itemCaptureEnabled = item.captureEnabled;
                }
                updateLiveDataRegistration(4, itemCaptureEnabled);

                // read item.captureEnabled.getValue()
                itemCaptureEnabledValue = safeUnbox(itemCaptureEnabled != null ? itemCaptureEnabled.getValue() : null);
            }
            // 0x181 covers item, showMultiFile and invalidate all.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> itemShowMultiFile = null;
                if (item != null) {
                    // read item.showMultiFile
                    itemShowMultiFile = item.showMultiFile;
                }
                updateLiveDataRegistration(7, itemShowMultiFile);

                // read item.showMultiFile.getValue()
                boolean itemShowMultiFileValue = safeUnbox(itemShowMultiFile != null ? itemShowMultiFile.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (itemShowMultiFileValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                itemShowMultiFileVisibility = ((itemShowMultiFileValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only the title source picked by showCamera is read and registered; with showCamera true
        // this block is skipped and titleAfter is not observed this pass.
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData<String> itemTitleAfter = null;
            if (item != null) {
                // read item.titleAfter
                itemTitleAfter = item.titleAfter;
            }
            updateLiveDataRegistration(3, itemTitleAfter);
            if (itemTitleAfter != null) {
                // read item.titleAfter.getValue()
                itemTitleAfterValue = itemTitleAfter.getValue();
            }
        }
        // Runs when showCamera is true, reading titleBefore into slot 6.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<String> itemTitleBefore = null;
            if (item != null) {
                // read item.titleBefore
                itemTitleBefore = item.titleBefore;
            }
            updateLiveDataRegistration(6, itemTitleBefore);
            if (itemTitleBefore != null) {
                // read item.titleBefore.getValue()
                itemTitleBeforeValue = itemTitleBefore.getValue();
            }
        }
        // The unread branch stays null, so titleText is always the value of the selected source,
        // which may itself be null.
        if ((dirtyFlags & 0x14bL) != 0) {
            // read item.showCamera ? item.titleBefore : item.titleAfter
            titleText = ((itemShowCameraValue) ? (itemTitleBeforeValue) : (itemTitleAfterValue));
        }

        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // These three listeners are fixed objects, so they are attached only on a full
            // invalidation.
            this.ivClose.setOnClickListener(mCallback43);
            this.mboundView5.setOnClickListener(mCallback40);
            this.mboundView7.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Close, document image and submit share one value and hide together while the camera
            // is shown; upload and the camera preview show only then.
            this.ivClose.setVisibility(showCameraGoneVisibility);
            this.ivPancard.setVisibility(showCameraGoneVisibility);
            this.ivUpload.setVisibility(showCameraVisibleVisibility);
            this.mboundView7.setVisibility(showCameraGoneVisibility);
            this.moduleCameraPreview.getRoot().setVisibility(showCameraVisibleVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // setOnClickListener makes the view clickable, so setClickable must come after it for
            // captureEnabled to take effect.
            this.ivUpload.setOnClickListener(mCallback42);
            this.ivUpload.setClickable(itemCaptureEnabledValue);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.mboundView6.setVisibility(itemShowCaptureLayoutVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.multiImageLayout.setVisibility(itemShowMultiFileVisibility);
        }
        if ((dirtyFlags & 0x14bL) != 0) {
            // Takes the showCamera-selected title from the step above.
            BindingAdapters.setText(this.title, titleText);
        }
        // Includes are executed last, after this binding's own views are set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(moduleCameraPreview);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The item is read at click time, so a click while no view model is set does nothing; an
        // unknown source id is ignored.
        switch(sourceId) {
            case 1: {com.cynolin.uao.viewmodel.CaptureDocumentViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onMultiPicClick();
                }
                break;
            }
            case 2: {com.cynolin.uao.viewmodel.CaptureDocumentViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.submit(callbackArg_0);
                }
                break;
            }
            case 3: {com.cynolin.uao.viewmodel.CaptureDocumentViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.captureFromCamera(callbackArg_0);
                }
                break;
            }
            case 4: {com.cynolin.uao.viewmodel.CaptureDocumentViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.cancelPic(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.showCamera
        flag 2 (0x4L): item.showCaptureLayout
        flag 3 (0x8L): item.titleAfter
        flag 4 (0x10L): item.captureEnabled
        flag 5 (0x20L): moduleCameraPreview
        flag 6 (0x40L): item.titleBefore
        flag 7 (0x80L): item.showMultiFile
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): title taken from item.titleAfter
        flag 10 (0x400L): title taken from item.titleBefore
        flags 11 to 18: branches of the visibility expressions
    flag mapping end*/
}
