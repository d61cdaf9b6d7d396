/*
 * Declares the binding for the item_objection_detail layout: the txtTitle view, the bindable
 * ApplicationStepper item, and static factories that either inflate the layout or bind an existing
 * view. Every factory ends in ViewDataBinding's shared inflate or bind routine with that layout
 * id.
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
import com.cynolin.uao.model.ApplicationStepper;

public abstract class ItemObjectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the last value passed to setItem, and getItem returns it as is.
   */
  @Bindable
  public ApplicationStepper mItem;

  public ItemObjectionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  /**
   * Implemented by ItemObjectionDetailBindingImpl, which stores the item and requests a rebind.
   */
  public abstract void setItem(@Nullable ApplicationStepper item);

  @Nullable
  public ApplicationStepper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemObjectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemObjectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemObjectionDetailBinding>inflateInternal(inflater, R.layout.item_objection_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemObjectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemObjectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ItemObjectionDetailBinding>inflateInternal(inflater, R.layout.item_objection_detail, null, false, component);
  }

  public static ItemObjectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemObjectionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind routine returns a general ViewDataBinding.
    return (ItemObjectionDetailBinding)bind(component, view, R.layout.item_objection_detail);
  }
}
