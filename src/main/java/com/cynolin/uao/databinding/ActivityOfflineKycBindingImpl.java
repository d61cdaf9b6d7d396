/*
 * Concrete binding for activity_offline_kyc. It has no variables and no observed fields, so its
 * only binding work is the included layout_tool. The constructor maps 15 slots, hands the
 * id-bearing views to the base class and keeps the root, the content LinearLayout and the included
 * LayoutToolBinding. Invalidation, pending checks, execution and the lifecycle owner are all
 * passed through to that included binding.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cynolin.uao.R;

public class ActivityOfflineKycBindingImpl extends ActivityOfflineKycBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the content layout, holds one include tagged layout_tool, which becomes binding slot
    // 2 and is built from R.layout.layout_tool.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
      new String[] {"layout_tool"},
      new int[] {2},
      new int[] {R.layout.layout_tool});
    // Views found by id take slots 3–14, after the root, the content layout and the include at
    // 0–2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_get, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.get_ekyc_layout, 5);
    sViewsWithIds.put(R.id.button_open_web, 6);
    sViewsWithIds.put(R.id.save_ekyc_layout, 7);
    sViewsWithIds.put(R.id.button_attach, 8);
    sViewsWithIds.put(R.id.attached_path_lay, 9);
    sViewsWithIds.put(R.id.text_path, 10);
    sViewsWithIds.put(R.id.delete_ekyc_path, 11);
    sViewsWithIds.put(R.id.inputPassphase, 12);
    sViewsWithIds.put(R.id.edit_pass, 13);
    sViewsWithIds.put(R.id.button_get_kyc, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final com.cynolin.uao.databinding.LayoutToolBinding layoutTool;
  /**
   * Only bit 0x1 is used; -1 counts as dirty until invalidateAll sets the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityOfflineKycBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                 sIncludes, sViewsWithIds));
  }

  private ActivityOfflineKycBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Zero observable slots. Slots 9, 8, 14, 6, 4, 11, 13, 5, 12, 3, 7 and 10 fill the base fields
    // in their declared order.
    super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[9], (com.google.android.material.button.MaterialButton) bindings[8]
              , (com.google.android.material.button.MaterialButton) bindings[14], (com.google.android.material.button.MaterialButton) bindings[6]
              , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[11]
              , (com.google.android.material.textfield.TextInputEditText) bindings[13], (android.widget.LinearLayout) bindings[5]
              , (com.google.android.material.textfield.TextInputLayout) bindings[12], (android.widget.LinearLayout) bindings[3]
              , (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[10]
              );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.layoutTool = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[2];
    // Registers layoutTool as a child binding so its bindings run along with this one.
    setContainedBinding(this.layoutTool);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The included binding is invalidated as well, so a full refresh reaches the included layout's
    // views.
    layoutTool.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here too.
    if (layoutTool.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored, and the result is true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The only work left is running the included binding's pending bindings.
    executeBindingsOn(layoutTool);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included layout observes with the same owner.
    layoutTool.setLifecycleOwner(lifecycleOwner);
  }
}
