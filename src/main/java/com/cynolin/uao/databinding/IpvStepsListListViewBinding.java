/*
 * Exposes the tvData TextView of the ipv_steps_list_list_view layout through inflate and bind
 * factories. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * using the default component when none is given. No variables are declared.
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

public abstract class IpvStepsListListViewBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvData;

  /**
   * Passes _localFieldCount to the base class and keeps the already resolved TextView.
   */
  public IpvStepsListListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvData = tvData;
  }
  @NonNull
  public static IpvStepsListListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IpvStepsListListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must add the root to a
   * parent.
   */
  @NonNull
  @Deprecated
  public static IpvStepsListListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IpvStepsListListViewBinding>inflateInternal(inflater, R.layout.ipv_steps_list_list_view, null, false, component);
  }
  @NonNull
  @Deprecated
  public static IpvStepsListListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IpvStepsListListViewBinding>inflateInternal(inflater, R.layout.ipv_steps_list_list_view, root, attachToRoot, component);
  }
  /**
   * Wraps an existing root view of this layout using DataBindingUtil's default component.
   */
  public static IpvStepsListListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IpvStepsListListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IpvStepsListListViewBinding)bind(component, view, R.layout.ipv_steps_list_list_view);
  }
}
