/*
 * Exposes the IFSC list item layout's ifsc and name TextViews as typed fields, along with the
 * BankBranch shown in the row. Inflate overloads create R.layout.layout_ifsc_code_list through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view already inflated from it, with
 * the overloads without a component forwarding DataBindingUtil.getDefaultComponent(). The branch
 * is held in mItem, read through getItem and set through the abstract setItem.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.BankBranch;

public abstract class LayoutIfscCodeListBinding extends ViewDataBinding {
  /**
   * Both TextViews are final and assigned once in the constructor, after the superclass is built.
   */
  @NonNull
  public final TextView ifsc;

  @NonNull
  public final TextView name;

  @Bindable
  public BankBranch mItem;

  public LayoutIfscCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ifsc, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ifsc = ifsc;
    this.name = name;
  }

  /**
   * Abstract, so the concrete binding decides how a new BankBranch, possibly null, is stored and
   * when the views are refreshed.
   */
  public abstract void setItem(@Nullable BankBranch item);

  @Nullable
  public BankBranch getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutIfscCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIfscCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIfscCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIfscCodeListBinding>inflateInternal(inflater, R.layout.layout_ifsc_code_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutIfscCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root itself.
    return ViewDataBinding.<LayoutIfscCodeListBinding>inflateInternal(inflater, R.layout.layout_ifsc_code_list, null, false, component);
  }

  public static LayoutIfscCodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIfscCodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this view; the cast assumes the view came from
    // layout_ifsc_code_list.
    return (LayoutIfscCodeListBinding)bind(component, view, R.layout.layout_ifsc_code_list);
  }
}
