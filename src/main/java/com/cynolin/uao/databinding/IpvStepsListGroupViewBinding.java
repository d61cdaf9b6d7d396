/*
 * Holds the expand ImageView and steps TextView of the ipv_steps_list_group_view layout. It offers
 * inflate and bind factories that all reach ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is passed. It declares no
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

public abstract class IpvStepsListGroupViewBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivExpand;
  @NonNull
  public final android.widget.TextView tvSteps;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the views arrive already
   * resolved from the binding array.
   */
  public IpvStepsListGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivExpand
      , android.widget.TextView tvSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.tvSteps = tvSteps;
  }
  /**
   * With attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static IpvStepsListGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IpvStepsListGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached from any parent; the caller attaches the root.
   */
  @NonNull
  @Deprecated
  public static IpvStepsListGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IpvStepsListGroupViewBinding>inflateInternal(inflater, R.layout.ipv_steps_list_group_view, null, false, component);
  }
  @NonNull
  @Deprecated
  public static IpvStepsListGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IpvStepsListGroupViewBinding>inflateInternal(inflater, R.layout.ipv_steps_list_group_view, root, attachToRoot, component);
  }
  /**
   * Binds an already inflated root of this layout using the default component.
   */
  public static IpvStepsListGroupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IpvStepsListGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IpvStepsListGroupViewBinding)bind(component, view, R.layout.ipv_steps_list_group_view);
  }
}
