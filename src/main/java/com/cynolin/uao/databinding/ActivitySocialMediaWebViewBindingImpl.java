/*
 * Binds the social media web view layout by mapping its view tree into a five-slot array, handing
 * the toolbar include, web view, progress container and progress bar to the base class, and
 * passing lifecycle owner, invalidation and rebinding on to the included toolbar binding. It has
 * no bindable variables of its own. Its dirty state therefore only records a full invalidation or
 * a toolbar change, and executeBindings just clears that state and rebinds the toolbar.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivitySocialMediaWebViewBindingImpl extends ActivitySocialMediaWebViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root RelativeLayout, 1 the layout_tool include whose parent is slot 0,
    // and 2 to 4 the id-only views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_tool"}, new int[]{1}, new int[]{R.layout.layout_tool});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.layout_progress, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so a binding is pending even before invalidateAll runs. Bit 0x1
   * marks a toolbar change and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ActivitySocialMediaWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySocialMediaWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked, the toolbar binding at local id 0, which is the only case
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar as well makes a full rebind of this screen also refresh the
    // included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.cynolin.uao.databinding.LayoutToolBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolBinding Toolbar, int fieldId) {
    // Only a whole-object change (BR._all) marks the toolbar dirty. Any other field id returns
    // false and leaves the flags as they were.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flags without reading them, because the only work here is rebinding the
      // toolbar, which runs whatever the flags held.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
