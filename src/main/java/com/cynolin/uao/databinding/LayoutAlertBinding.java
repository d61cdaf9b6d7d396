/*
 * Gives typed access to a layout_alert view tree that exposes no view fields. The static inflate
 * overloads build a new tree from R.layout.layout_alert, and bind wraps a tree that is already
 * inflated. Every path ends in the ViewDataBinding base with this layout's id, using the default
 * binding component unless one is passed. LayoutAlertBindingImpl extends this class and supplies
 * the dirty-flag handling.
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
 * Binding of layout_alert, the status dialog whose views CommonFragment looks up by id.
 */
public abstract class LayoutAlertBinding extends ViewDataBinding {
  /**
   * With no view fields to store, a subclass only forwards the binding component, the root view
   * and its count of observed fields.
   */
  protected LayoutAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component so callers can avoid the deprecated overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutAlertBinding>inflateInternal(inflater, R.layout.layout_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutAlertBinding>inflateInternal(inflater, R.layout.layout_alert, null, false, component);
  }

  public static LayoutAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_alert tree.
    return (LayoutAlertBinding)bind(component, view, R.layout.layout_alert);
  }
}
