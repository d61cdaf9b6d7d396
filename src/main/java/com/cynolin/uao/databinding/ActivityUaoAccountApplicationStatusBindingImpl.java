/*
 * Binds a UAOAccountListingViewModel to the account application status layout, showing its hint
 * text in a TextView and switching that view's visibility from a LiveData flag. There are no
 * includes. The six-slot view array holds two containers and the hint text at 0 to 2, and the
 * refresh layout, filter icon and list at 3 to 5. setItem and the LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings reads the bits, re-registers on item.showHint
 * and item.hint, and updates only the text or the visibility whose inputs changed.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityUaoAccountApplicationStatusBindingImpl extends ActivityUaoAccountApplicationStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings is given null for includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swiperefresh, 3);
    sViewsWithIds.put(R.id.iv_filter, 4);
    sViewsWithIds.put(R.id.recycler_common, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;

  /**
   * Bits: 0x1 item, 0x2 item.showHint, 0x4 item.hint, 0x8 full invalidation. 0x10 and 0x20 are
   * only set on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityUaoAccountApplicationStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityUaoAccountApplicationStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because 0x8 falls inside both 0xb and 0xd, a full invalidation recomputes both the text
        // and the visibility.
        mDirtyFlags = 0x8L;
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
    if (BR.item == variableId) {
      setItem((com.cynolin.uao.viewmodel.UAOAccountListingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable com.cynolin.uao.viewmodel.UAOAccountListingViewModel Item) {
    // Registers the item under local id 0 so that its change notifications reach onChangeItem.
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
        return onChangeItem((com.cynolin.uao.viewmodel.UAOAccountListingViewModel) object, fieldId);
      case 1 :
        return onChangeItemShowHint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeItemHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.cynolin.uao.viewmodel.UAOAccountListingViewModel Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemShowHint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemHint(androidx.lifecycle.MutableLiveData<java.lang.String> ItemHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Starts at 0 and is only assigned, and only applied, when a bit in 0xb is set.
    int javaLangObjectBooleanBooleanAndroidxDatabindingViewDataBindingSafeUnboxItemShowHintGetAndroidxDatabindingViewDataBindingSafeUnboxItemShowHintGetMboundView2AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
    java.lang.String itemHint3StringItemHint2EmptyItemHint1StringItemHint = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> itemHint1StringItemHint = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemShowHintGet = false;
    com.cynolin.uao.viewmodel.UAOAccountListingViewModel item = mItem;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowHint = null;

    // 0xf covers every input bit. Each nested block then checks its own mask.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xb means item, showHint or a full invalidation. Example: a hint-only change sets 0x4,
        // 0x4 & 0xb is 0, and the visibility is left alone.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.showHint
                    ItemShowHint = item.showHint;
                }
                // Observes the current item's showHint as LiveData under local id 1, which
                // replaces any earlier registration for that id.
                updateLiveDataRegistration(1, ItemShowHint);


                // If the item or showHint is null, the flag stays false, so the hint view is
                // hidden.
                if (ItemShowHint != null) {
                    // read item.showHint.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxItemShowHintGet = androidx.databinding.ViewDataBinding.safeUnbox(ItemShowHint.getValue());
                }
            if((dirtyFlags & 0xbL) != 0) {
                // Records which branch was taken, but only in the local copy, because mDirtyFlags
                // was already cleared.
                if(androidxDatabindingViewDataBindingSafeUnboxItemShowHintGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.showHint.getValue()) ? View.VISIBLE : View.GONE
                javaLangObjectBooleanBooleanAndroidxDatabindingViewDataBindingSafeUnboxItemShowHintGetAndroidxDatabindingViewDataBindingSafeUnboxItemShowHintGetMboundView2AndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHintGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd means item, hint or a full invalidation, so a showHint-only change leaves the text
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.hint
                    itemHint1StringItemHint = item.hint;
                }
                // Observes the current item's hint LiveData under local id 2, matching
                // onChangeItemHint.
                updateLiveDataRegistration(2, itemHint1StringItemHint);


                // If the item or the LiveData is null, the text stays null and is passed to
                // setText as null.
                if (itemHint1StringItemHint != null) {
                    // read item.hint.getValue()
                    itemHint3StringItemHint2EmptyItemHint1StringItemHint = itemHint1StringItemHint.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The text is applied through adapters.BindingAdapters.setText rather than directly on the
        // TextView.
        adapters.BindingAdapters.setText(this.mboundView2, itemHint3StringItemHint2EmptyItemHint1StringItemHint);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Applies VISIBLE when showHint is true and GONE otherwise, so a hidden hint takes no
        // layout space.
        this.mboundView2.setVisibility(javaLangObjectBooleanBooleanAndroidxDatabindingViewDataBindingSafeUnboxItemShowHintGetAndroidxDatabindingViewDataBindingSafeUnboxItemShowHintGetMboundView2AndroidViewViewVISIBLEAndroidViewViewGONE);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.showHint
      flag 2 (0x4L): item.hint
      flag 3 (0x8L): null
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(item.showHint.getValue())
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(item.showHint.getValue())
    flag mapping end*/
}
