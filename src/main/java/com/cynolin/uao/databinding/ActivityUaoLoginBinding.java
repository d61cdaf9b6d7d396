/*
 * Typed handle for activity_uao_login, exposing the login button and the mobile number input
 * layout plus a LoginViewModel item variable. The concrete binding passes those views to the
 * constructor and implements setItem; getItem returns what it stored. The static inflate and bind
 * methods create or attach that binding for the layout.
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
 * View references and the item variable of activity_uao_login.
 */
public abstract class ActivityUaoLoginBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonLogin;

  /**
   * This is the TextInputLayout wrapper, not the text field itself; the text is reached through
   * its getEditText().
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilMobile;

  /**
   * Written by the concrete setItem; null until an item is set.
   */
  @Bindable
  protected com.cynolin.uao.viewmodel.LoginViewModel mItem;

  /**
   * _localFieldCount sizes the base class's observer table; the two views come from the mapped
   * layout.
   */
  protected ActivityUaoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton buttonLogin,
      com.google.android.material.textfield.TextInputLayout tilMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.tilMobile = tilMobile;
  }

  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.LoginViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.LoginViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityUaoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_uao_login under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityUaoLoginBinding>inflateInternal(inflater, R.layout.activity_uao_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUaoLoginBinding>inflateInternal(inflater, R.layout.activity_uao_login, null, false, component);
  }

  public static ActivityUaoLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_uao_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUaoLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUaoLoginBinding)bind(component, view, R.layout.activity_uao_login);
  }
}
