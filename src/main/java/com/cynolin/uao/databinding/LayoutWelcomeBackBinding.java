/*
 * Exposes the two MaterialButtons of layout_welcome_back, login and openAc, as public final
 * fields, so callers reach them without searching the view tree. It also offers inflate and bind
 * factories for the layout. There are no bindable variables. The factories without a component
 * fall back to DataBindingUtil.getDefaultComponent() and reach ViewDataBinding.inflateInternal or
 * bind.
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
 * Binding of layout_welcome_back, the dialog that offers to log in or open an account.
 */
public abstract class LayoutWelcomeBackBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton login;

  @NonNull
  public final com.google.android.material.button.MaterialButton openAc;

  /**
   * login and openAc arrive from the concrete binding, already located in the inflated tree, and
   * are stored once. Both are declared non-null.
   */
  protected LayoutWelcomeBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton login,
      com.google.android.material.button.MaterialButton openAc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.openAc = openAc;
  }

  @NonNull
  public static LayoutWelcomeBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomeBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWelcomeBackBinding>inflateInternal(inflater, R.layout.layout_welcome_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomeBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and without parent
    // layout params, ready to be placed wherever the caller shows it.
    return ViewDataBinding.<LayoutWelcomeBackBinding>inflateInternal(inflater, R.layout.layout_welcome_back, null, false, component);
  }

  public static LayoutWelcomeBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWelcomeBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be an inflated layout_welcome_back root, and the layout id passed here picks
    // the binding that is built.
    return (LayoutWelcomeBackBinding)bind(component, view, R.layout.layout_welcome_back);
  }
}
