/*
 * Exposes three views of list_item_account_application, namely the card root and the status and
 * modifiedOn text views, plus an AccountApplication item declared as a bindable property. A
 * concrete binding, created by the inflate or bind factories, passes the views to the protected
 * constructor. setItem is left abstract, and getItem returns whatever mItem holds. The factories
 * without a component argument fall back to DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or bind.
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
 * Binding of list_item_account_application, one row of the application list; the adapter sets its
texts.
 */
public abstract class ListItemAccountApplicationBinding extends ViewDataBinding {
  /**
   * In the concrete binding this card is slot 0, the root of the row, and the two text views below
   * are slots 2 and 1.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardAcApplication;

  @NonNull
  public final android.widget.TextView modifiedOn;

  @NonNull
  public final android.widget.TextView status;

  @Bindable
  protected com.cynolin.uao.model.AccountApplication mItem;

  protected ListItemAccountApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardAcApplication,
      android.widget.TextView modifiedOn,
      android.widget.TextView status) {
    // After the required super call, each final view field is set once from its parameter, in the
    // order the concrete binding supplies them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAcApplication = cardAcApplication;
    this.modifiedOn = modifiedOn;
    this.status = status;
  }

  /**
   * This is abstract, so the concrete binding decides how the item is kept and how a refresh is
   * requested.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.model.AccountApplication item);

  @Nullable
  public com.cynolin.uao.model.AccountApplication getItem() {
    // Returns mItem, which is null until setItem or a subclass writes it.
    return mItem;
  }

  @NonNull
  public static ListItemAccountApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAccountApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAccountApplicationBinding>inflateInternal(inflater, R.layout.list_item_account_application, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAccountApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAccountApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row root comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ListItemAccountApplicationBinding>inflateInternal(inflater, R.layout.list_item_account_application, null, false, component);
  }

  public static ListItemAccountApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAccountApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be an inflated list_item_account_application root, because this layout id
    // selects the binding that is built.
    return (ListItemAccountApplicationBinding)bind(component, view, R.layout.list_item_account_application);
  }
}
