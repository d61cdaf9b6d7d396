/*
 * Binding for the document upload confirmation item layout; it exposes no view fields and carries
 * one String item. Inflate and bind overloads create or wrap
 * R.layout.layout_doc_upload_confirmation_item, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The item is held in mItem, read through getItem and set
 * through the abstract setItem.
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

public abstract class LayoutDocUploadConfirmationItemBinding extends ViewDataBinding {
  @Bindable
  public String mItem;

  public LayoutDocUploadConfirmationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides how a new value, possibly null, is stored and shown.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutDocUploadConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDocUploadConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDocUploadConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDocUploadConfirmationItemBinding>inflateInternal(inflater, R.layout.layout_doc_upload_confirmation_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDocUploadConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root itself.
    return ViewDataBinding.<LayoutDocUploadConfirmationItemBinding>inflateInternal(inflater, R.layout.layout_doc_upload_confirmation_item, null, false, component);
  }

  public static LayoutDocUploadConfirmationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocUploadConfirmationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_doc_upload_confirmation_item.
    return (LayoutDocUploadConfirmationItemBinding)bind(component, view, R.layout.layout_doc_upload_confirmation_item);
  }
}
