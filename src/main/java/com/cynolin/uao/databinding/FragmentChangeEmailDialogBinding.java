/*
 * Declares the binding for layout fragment_change_email_dialog: it exposes the submitVerifyEmail
 * button and a bindable ChangeEmailViewModel kept in mItem, and offers static inflate and bind
 * factories. Overloads without a component pass DataBindingUtil's default component to the ones
 * that take one, which inflate or bind with this layout's id. Subclasses implement setItem to
 * store and observe the model.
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
import com.cynolin.uao.viewmodel.ChangeEmailViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentChangeEmailDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitVerifyEmail;

  @Bindable
  public ChangeEmailViewModel mItem;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass will register.
   */
  public FragmentChangeEmailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitVerifyEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitVerifyEmail = submitVerifyEmail;
  }

  /**
   * Implementations store the model in mItem and schedule a rebind.
   */
  public abstract void setItem(@Nullable ChangeEmailViewModel item);

  @Nullable
  public ChangeEmailViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: the parent supplies layout params
    // and, when attachToRoot is true, receives the view.
    return ViewDataBinding.<FragmentChangeEmailDialogBinding>inflateInternal(inflater, R.layout.fragment_change_email_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentChangeEmailDialogBinding>inflateInternal(inflater, R.layout.fragment_change_email_dialog, null, false, component);
  }

  public static FragmentChangeEmailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeEmailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentChangeEmailDialogBinding)bind(component, view, R.layout.fragment_change_email_dialog);
  }
}
