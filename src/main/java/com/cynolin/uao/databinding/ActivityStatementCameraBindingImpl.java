/*
 * Binds a CustStatementCameraViewModel to the statement camera layout, includes the camera preview
 * module, and wires three click listeners to the view model's submit, showLastImage and capture
 * methods. setItem and onFieldChange set bits in mDirtyFlags under this object's lock and request
 * a rebind. executeBindings then takes and clears those bits, moves its registration to the
 * current item.isEnable, sets ivDone's enabled state, attaches the listeners on a full
 * invalidation, and finally rebinds the included preview.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityStatementCameraBindingImpl extends ActivityStatementCameraBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 is the root LinearLayout, 1 is the RelativeLayout that hosts the
    // module_camera_preview include at slot 5, 2 to 4 are tagged views, and 6 to 8 are the id-only
    // views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"module_camera_preview"}, new int[]{5}, new int[]{R.layout.module_camera_preview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 6);
    sViewsWithIds.put(R.id.thumbImage, 7);
    sViewsWithIds.put(R.id.badge_notification, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  /**
   * Bits: 0x1 item, 0x2 camera preview, 0x4 item.isEnable, 0x8 full invalidation. The starting
   * value of -1 keeps a binding pending until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityStatementCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityStatementCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, matching onFieldChange ids 0 to 2: the item, the preview binding and
    // item.isEnable.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (com.cynolin.uao.databinding.ModuleCameraPreviewBinding) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.ivCapture.setTag(null);
    this.ivDone.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.moduleCameraPreview);
    this.thumbImageLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
    mCallback7 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
    mCallback8 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set. Because 0xd includes 0x8, the enabled state is recomputed in the same
        // pass that attaches the listeners.
        mDirtyFlags = 0x8L;
    }
    // Invalidating the preview as well makes a full rebind refresh the included module too.
    moduleCameraPreview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (moduleCameraPreview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.cynolin.uao.viewmodel.CustStatementCameraViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable com.cynolin.uao.viewmodel.CustStatementCameraViewModel Item) {
    // Registers the new item under local id 0 so that its notifications reach onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.cynolin.uao.viewmodel.CustStatementCameraViewModel) object, fieldId);
      case 1 :
        return onChangeModuleCameraPreview((com.cynolin.uao.databinding.ModuleCameraPreviewBinding) object, fieldId);
      case 2 :
        return onChangeItemIsEnable((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.cynolin.uao.viewmodel.CustStatementCameraViewModel Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModuleCameraPreview(ModuleCameraPreviewBinding ModuleCameraPreview, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemIsEnable(androidx.databinding.ObservableBoolean ItemIsEnable, int fieldId) {
    // Only BR._all marks the flag dirty. ObservableBoolean reports its changes with that id, so
    // any change to isEnable lands here.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.moduleCameraPreview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxItemIsEnableGet = false;
    com.cynolin.uao.viewmodel.CustStatementCameraViewModel item = mItem;
    androidx.databinding.ObservableBoolean ItemIsEnable = null;

    // 0xd means item, item.isEnable or a full invalidation, so a preview-only change (0x2) skips
    // this block. Example: setItem sets 0x1, 0x1 & 0xd is nonzero, and isEnable is read again.
    if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.isEnable
                    ItemIsEnable = item.isEnable;
                }
                // Moves local id 2 to the current item's isEnable, so replacing the item also
                // moves observation to the new field. When the item is null, null is passed.
                updateRegistration(2, ItemIsEnable);


                // If the item or isEnable is null, the value stays false, which disables ivDone.
                if (ItemIsEnable != null) {
                    // read item.isEnable.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemIsEnableGet = ItemIsEnable.get();
                }
    }
    // Listeners are attached only when 0x8 is set, which happens through invalidateAll, including
    // the call in the constructor.
    if ((dirtyFlags & 0x8L) != 0) {
    this.ivCapture.setOnClickListener(mCallback8);
    this.ivDone.setOnClickListener(mCallback9);
    this.thumbImageLayout.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.ivDone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsEnableGet);
    }
    // Runs for the included preview every time, whatever the flags held, so its pending changes
    // apply in the same pass.
    executeBindingsOn(moduleCameraPreview);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
        // Source 3 comes from ivDone. With no item set, the click is ignored.
        case 3: {
          // localize variables for thread safety
          // item != null
          boolean itemJavaLangObjectNull = false;
          // item
          com.cynolin.uao.viewmodel.CustStatementCameraViewModel item = mItem;



          itemJavaLangObjectNull = (item) != (null);
          if (itemJavaLangObjectNull) {




              item.submit(callbackArg_0);
          }
          break;
        }
        // Source 1 comes from thumbImageLayout and shows the last image through the view model.
        case 1: {
          // localize variables for thread safety
          // item
          com.cynolin.uao.viewmodel.CustStatementCameraViewModel item = mItem;
          // item != null
          boolean itemJavaLangObjectNull = false;



          itemJavaLangObjectNull = (item) != (null);
          if (itemJavaLangObjectNull) {




              item.showLastImage(callbackArg_0);
          }
          break;
        }
        // Source 2 comes from ivCapture and asks the view model to capture.
        case 2: {
          // localize variables for thread safety
          // item
          com.cynolin.uao.viewmodel.CustStatementCameraViewModel item = mItem;
          // item != null
          boolean itemJavaLangObjectNull = false;



          itemJavaLangObjectNull = (item) != (null);
          if (itemJavaLangObjectNull) {




              item.capture(callbackArg_0);
          }
          break;
        }
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): moduleCameraPreview
      flag 2 (0x4L): item.isEnable
      flag 3 (0x8L): null
    flag mapping end*/
}
