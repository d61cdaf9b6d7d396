/*
 * Declares the typed view holder for the item_nominee layout: edit and delete action texts and a
 * bindable NomineeDetail item. Every inflate and bind helper resolves to
 * ViewDataBinding.inflateInternal or bind with the item_nominee layout id, and the short overloads
 * fill in DataBindingUtil's default component. setItem is abstract and supplied by a subclass.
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
import com.cynolin.uao.model.NomineeDetail;

public abstract class ItemNomineeBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionEdit;

  /**
   * Holds the nominee for getItem and for the subclass's bindings.
   */
  @Bindable
  public NomineeDetail mItem;

  public ItemNomineeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionDelete, TextView actionEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
  }

  /**
   * Storing the item is left to the implementation, which is expected to mark the binding dirty as
   * well.
   */
  public abstract void setItem(@Nullable NomineeDetail item);

  @Nullable
  public NomineeDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNomineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNomineeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_nominee under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemNomineeBinding>inflateInternal(inflater, R.layout.item_nominee, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<ItemNomineeBinding>inflateInternal(inflater, R.layout.item_nominee, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNomineeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_nominee layout.
    return (ItemNomineeBinding)bind(component, view, R.layout.item_nominee);
  }
}
