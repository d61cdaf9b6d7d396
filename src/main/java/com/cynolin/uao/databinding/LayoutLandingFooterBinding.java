/*
 * Gives typed access to the layout_landing_footer layout through static factories. Each inflate
 * overload inflates R.layout.layout_landing_footer, and each bind overload attaches to a view that
 * is already inflated. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that do, so inflation
 * always ends in ViewDataBinding.inflateInternal. The class declares no view fields and no
 * variables.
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
 * Binding of layout_landing_footer, the landing footer; no screen of the first commit binds anything in it.
 */
public abstract class LayoutLandingFooterBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable objects the binding watches; it goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutLandingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLandingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLandingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLandingFooterBinding>inflateInternal(inflater, R.layout.layout_landing_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLandingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLandingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached and without layout
    // params from a parent.
    return ViewDataBinding.<LayoutLandingFooterBinding>inflateInternal(inflater, R.layout.layout_landing_footer, null, false, component);
  }

  public static LayoutLandingFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLandingFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_landing_footer, and the layout id given
    // here picks the binding that is built for it.
    return (LayoutLandingFooterBinding)bind(component, view, R.layout.layout_landing_footer);
  }
}
