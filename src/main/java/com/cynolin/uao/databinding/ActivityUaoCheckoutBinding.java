/*
 * Gives a typed handle for activity_uao_checkout, a layout with no variables and no view
 * references, so only the root view is reachable, through getRoot. The static inflate and bind
 * methods create or attach the concrete binding for that layout.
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
 * Binding of activity_uao_checkout, the checkout screen; no screen of the first commit binds anything in it.
 */
public abstract class ActivityUaoCheckoutBinding extends ViewDataBinding {
  /**
   * There are no view fields to store; only the observable slot count reaches the base class.
   */
  protected ActivityUaoCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUaoCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults to the DataBindingComponent set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUaoCheckoutBinding>inflateInternal(inflater, R.layout.activity_uao_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached anywhere.
    return ViewDataBinding.<ActivityUaoCheckoutBinding>inflateInternal(inflater, R.layout.activity_uao_checkout, null, false, component);
  }

  public static ActivityUaoCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUaoCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root of activity_uao_checkout and casts the result to this type.
    return (ActivityUaoCheckoutBinding)bind(component, view, R.layout.activity_uao_checkout);
  }
}
