/*
 * Gives typed access to layout_terms_condition_brokerage through static factories. The inflate
 * overloads inflate R.layout.layout_terms_condition_brokerage, and the bind overloads attach to a
 * view that already exists. Overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component versions, so
 * inflation always ends in ViewDataBinding.inflateInternal. There are no view fields and no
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
 * Binding of layout_terms_condition_brokerage, the brokerage terms; no screen of the first commit binds anything in it.
 */
public abstract class LayoutTermsConditionBrokerageBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the count of observable objects the binding watches; this constructor
   * hands it to ViewDataBinding unchanged.
   */
  protected LayoutTermsConditionBrokerageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTermsConditionBrokerageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTermsConditionBrokerageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTermsConditionBrokerageBinding>inflateInternal(inflater, R.layout.layout_terms_condition_brokerage, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTermsConditionBrokerageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTermsConditionBrokerageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutTermsConditionBrokerageBinding>inflateInternal(inflater, R.layout.layout_terms_condition_brokerage, null, false, component);
  }

  public static LayoutTermsConditionBrokerageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTermsConditionBrokerageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides the binding that is built, so the view should be an
    // inflated layout_terms_condition_brokerage root.
    return (LayoutTermsConditionBrokerageBinding)bind(component, view, R.layout.layout_terms_condition_brokerage);
  }
}
