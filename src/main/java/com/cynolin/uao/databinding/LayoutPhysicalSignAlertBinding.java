/*
 * Declares the typed view holder for the physical-sign alert layout: a LinearLayout and a
 * TextView, each stored once in a final field by the constructor. Every static inflate and bind
 * overload ends at the ViewDataBinding helpers with R.layout.layout_physical_sign_alert. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the longer ones.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class LayoutPhysicalSignAlertBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout physicalSignLayout;

  @NonNull
  public final TextView tvClickRegister;

  public LayoutPhysicalSignAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout physicalSignLayout, TextView tvClickRegister) {
    // _localFieldCount is the number of observable fields the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.physicalSignLayout = physicalSignLayout;
    this.tvClickRegister = tvClickRegister;
  }

  @NonNull
  public static LayoutPhysicalSignAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhysicalSignAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPhysicalSignAlertBinding>inflateInternal(inflater, R.layout.layout_physical_sign_alert, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPhysicalSignAlertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutPhysicalSignAlertBinding>inflateInternal(inflater, R.layout.layout_physical_sign_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPhysicalSignAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup
      root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPhysicalSignAlertBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhysicalSignAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from layout_physical_sign_alert; that layout id selects the
    // binding class, which is why the cast holds.
    return (LayoutPhysicalSignAlertBinding)bind(component, view, R.layout.layout_physical_sign_alert);
  }
}
