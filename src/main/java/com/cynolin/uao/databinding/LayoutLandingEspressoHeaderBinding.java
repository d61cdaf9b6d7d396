/*
 * Gives typed access to a layout_landing_espresso_header tree that has no view fields. The inflate
 * overloads create the tree from R.layout.layout_landing_espresso_header, attached to a parent or
 * standalone, and bind wraps a tree already built from that layout. Every path goes through the
 * ViewDataBinding base, with the default binding component supplied unless the caller gives one.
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
 * Binding of layout_landing_espresso_header, the header that the login and registration screens
include.
 */
public abstract class LayoutLandingEspressoHeaderBinding extends ViewDataBinding {
  /**
   * Has no view fields to fill, so it only forwards the component, the root and the observed-field
   * count.
   */
  protected LayoutLandingEspressoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLandingEspressoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and calls the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLandingEspressoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent; false with a non-null root only takes its layout
    // parameters.
    return ViewDataBinding.<LayoutLandingEspressoHeaderBinding>inflateInternal(inflater, R.layout.layout_landing_espresso_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLandingEspressoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLandingEspressoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout attributes that need a parent are not applied to the
    // root.
    return ViewDataBinding.<LayoutLandingEspressoHeaderBinding>inflateInternal(inflater, R.layout.layout_landing_espresso_header, null, false, component);
  }

  public static LayoutLandingEspressoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLandingEspressoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_landing_espresso_header tree.
    return (LayoutLandingEspressoHeaderBinding)bind(component, view, R.layout.layout_landing_espresso_header);
  }
}
