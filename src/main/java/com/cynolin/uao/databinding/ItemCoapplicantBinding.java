/*
 * Declares the typed view holder for the item_coapplicant layout: a next-arrow image, a title text
 * and a bindable Applicant item. Every inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with the item_coapplicant layout id, and the short
 * overloads fill in DataBindingUtil's default component. setItem is left to the subclass, which
 * marks the binding dirty.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.Applicant;

public abstract class ItemCoapplicantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView title;

  /**
   * Returned by getItem and read by the subclass to fill the title and decide the arrow's
   * visibility.
   */
  @Bindable
  public Applicant mItem;

  public ItemCoapplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.title = title;
  }

  /**
   * Implementations must set a dirty bit, so assigning mItem directly does not refresh the row.
   */
  public abstract void setItem(@Nullable Applicant item);

  @Nullable
  public Applicant getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCoapplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoapplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoapplicantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoapplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_coapplicant under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemCoapplicantBinding>inflateInternal(inflater, R.layout.item_coapplicant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoapplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<ItemCoapplicantBinding>inflateInternal(inflater, R.layout.item_coapplicant, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoapplicantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_coapplicant layout.
    return (ItemCoapplicantBinding)bind(component, view, R.layout.item_coapplicant);
  }
}
