/*
 * Declares the typed view holder for the item_application_step layout. It exposes nine view
 * fields: a card, status and next icons, content and status containers, count and title text, and
 * two status views. It also carries a bindable ApplicationStepper item. Every static inflate and
 * bind helper ends in ViewDataBinding.inflateInternal or bind with the item_application_step
 * layout id, and the shorter overloads fill in DataBindingUtil.getDefaultComponent(). The subclass
 * in this package provides setItem, which stores the item and schedules a rebind.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationStepper;

public abstract class ItemApplicationStepBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewStatus1;

  @NonNull
  public final View viewStatus2;

  /**
   * getItem returns this field, and the subclass's executeBindings reads it to colour and fill the
   * row.
   */
  @Bindable
  public ApplicationStepper mItem;

  public ItemApplicationStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ImageView imageviewStatus, ImageView ivNext,
      LinearLayout layoutContent, LinearLayout linearStatus, TextView txtCount, TextView txtTitle,
      View viewStatus1, View viewStatus2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.imageviewStatus = imageviewStatus;
    this.ivNext = ivNext;
    this.layoutContent = layoutContent;
    this.linearStatus = linearStatus;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
    this.viewStatus1 = viewStatus1;
    this.viewStatus2 = viewStatus2;
  }

  /**
   * The subclass sets a dirty bit here as well as storing the item, so a plain field write would
   * not refresh the views.
   */
  public abstract void setItem(@Nullable ApplicationStepper item);

  @Nullable
  public ApplicationStepper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemApplicationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemApplicationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemApplicationStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplicationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_application_step under root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ItemApplicationStepBinding>inflateInternal(inflater, R.layout.item_application_step, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemApplicationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemApplicationStepBinding>inflateInternal(inflater, R.layout.item_application_step, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemApplicationStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_application_step layout.
    return (ItemApplicationStepBinding)bind(component, view, R.layout.item_application_step);
  }
}
