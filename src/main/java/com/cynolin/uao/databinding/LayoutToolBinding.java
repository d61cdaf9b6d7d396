/*
 * Gives typed access to layout_tool through static factories. The inflate overloads inflate
 * R.layout.layout_tool, and the bind overloads wrap a root that is already inflated. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, so inflation always ends in ViewDataBinding.inflateInternal. No view fields or variables
 * are declared.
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
 * Binding of layout_tool, the toolbar that the account-opening screens include; CommonActivity
makes it the action bar.
 */
public abstract class LayoutToolBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable objects watched; it is forwarded to
   * ViewDataBinding as given.
   */
  protected LayoutToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolBinding>inflateInternal(inflater, R.layout.layout_tool, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attachToRoot false return the root detached and without layout params
    // from a parent.
    return ViewDataBinding.<LayoutToolBinding>inflateInternal(inflater, R.layout.layout_tool, null, false, component);
  }

  public static LayoutToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_tool, because this layout id selects the
    // binding that is created.
    return (LayoutToolBinding)bind(component, view, R.layout.layout_tool);
  }
}
