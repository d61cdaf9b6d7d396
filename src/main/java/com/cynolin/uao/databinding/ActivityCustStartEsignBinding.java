/*
 * Wraps the activity_cust_start_esign layout as a typed object that carries a
 * CustStartEsignViewModel under the variable item. All inflate and bind paths end in
 * ViewDataBinding with this layout id, using either a component the caller passes or
 * DataBindingUtil's default one. setItem is implemented in the subclass to observe the view model
 * and request a rebind, after which the layout reads from item. getItem returns the stored
 * reference, which may be null. No views are exposed as fields.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binds activity_cust_start_esign to a CustStartEsignViewModel: the title, the proceed button
(onProceedClick) and the send-OTP button (onSendOTP).
 */
public abstract class ActivityCustStartEsignBinding extends ViewDataBinding {
  @Bindable
  protected com.cynolin.uao.viewmodel.CustStartEsignViewModel mItem;

  protected ActivityCustStartEsignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so that the implementation can register observers and set dirty bits around
   * storing mItem.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustStartEsignViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.CustStartEsignViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustStartEsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustStartEsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<ActivityCustStartEsignBinding>inflateInternal(inflater, R.layout.activity_cust_start_esign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustStartEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustStartEsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, detached.
    return ViewDataBinding.<ActivityCustStartEsignBinding>inflateInternal(inflater, R.layout.activity_cust_start_esign, null, false, component);
  }

  public static ActivityCustStartEsignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustStartEsignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_cust_start_esign.
    return (ActivityCustStartEsignBinding)bind(component, view, R.layout.activity_cust_start_esign);
  }
}
