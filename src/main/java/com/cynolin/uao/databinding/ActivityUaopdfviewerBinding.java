/*
 * Offers only inflate and bind entry points for activity_uaopdfviewer, with no view fields and no
 * variables. Each passes R.layout.activity_uaopdfviewer to ViewDataBinding so the library builds
 * the matching concrete binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binding of activity_uaopdfviewer, the PDF viewer screen; no screen of the first commit binds anything in it.
 */
public abstract class ActivityUaopdfviewerBinding extends ViewDataBinding {
  /**
   * No views are held besides the root that ViewDataBinding keeps.
   */
  protected ActivityUaopdfviewerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUaopdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaopdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated layout is also added to
    // it.
    return ViewDataBinding.<ActivityUaopdfviewerBinding>inflateInternal(inflater, R.layout.activity_uaopdfviewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaopdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaopdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached and without a parent, so the caller places getRoot() in the hierarchy
    // itself.
    return ViewDataBinding.<ActivityUaopdfviewerBinding>inflateInternal(inflater, R.layout.activity_uaopdfviewer, null, false, component);
  }

  public static ActivityUaopdfviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUaopdfviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the layout id picks the binding to create.
    return (ActivityUaopdfviewerBinding)bind(component, view, R.layout.activity_uaopdfviewer);
  }
}
