/*
 * Declares the binding for the item_uao_status layout: an ImageView, a LinearLayout, two TextViews
 * and a plain View kept as public final fields, plus the bindable ApplicationTimeline item. Static
 * factories inflate the layout or attach to an existing view, falling back to DataBindingUtil's
 * default component when none is given. Every factory ends in ViewDataBinding's shared routines
 * with this layout id.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationTimeline;

public abstract class ItemUaoStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Holds the value given to setItem, and getItem returns it unchanged, possibly null.
   */
  @Bindable
  public ApplicationTimeline mItem;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the views
   * in this parameter order.
   */
  public ItemUaoStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewStatus, LinearLayout linearStatus, TextView txtDescription,
      TextView txtTitle, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewStatus = imageviewStatus;
    this.linearStatus = linearStatus;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewStatus = viewStatus;
  }

  /**
   * Left to the subclass, which decides whether setting the item triggers a rebind.
   */
  public abstract void setItem(@Nullable ApplicationTimeline item);

  @Nullable
  public ApplicationTimeline getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUaoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUaoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUaoStatusBinding>inflateInternal(inflater, R.layout.item_uao_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUaoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUaoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached for the caller to place.
    return ViewDataBinding.<ItemUaoStatusBinding>inflateInternal(inflater, R.layout.item_uao_status, null, false, component);
  }

  public static ItemUaoStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUaoStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view already inflated from item_uao_status, and the cast narrows the
    // shared routine's result.
    return (ItemUaoStatusBinding)bind(component, view, R.layout.item_uao_status);
  }
}
