/*
 * Declares the binding for the item_observation_steps layout: five views held as public final
 * fields, the bindable ApplicationStepper item, and static factories that inflate the layout or
 * attach to an existing view. A factory called without a component falls back to DataBindingUtil's
 * default component. Every factory ends in ViewDataBinding's shared inflate or bind routine with
 * the layout id and returns this abstract type.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationStepper;

public abstract class ItemObservationStepsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout pending;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout verified;

  /**
   * Set through setItem, and getItem returns whatever is stored, null included.
   */
  @Bindable
  public ApplicationStepper mItem;

  public ItemObservationStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, LinearLayout pending, TextView txtCount, TextView txtTitle,
      LinearLayout verified) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.pending = pending;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
    this.verified = verified;
  }

  /**
   * ItemObservationStepsBindingImpl only stores the value and triggers no view update.
   */
  public abstract void setItem(@Nullable ApplicationStepper item);

  @Nullable
  public ApplicationStepper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemObservationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemObservationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemObservationStepsBinding>inflateInternal(inflater, R.layout.item_observation_steps, root, attachToRoot, component);
  }

  @NonNull
  public static ItemObservationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemObservationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemObservationStepsBinding>inflateInternal(inflater, R.layout.item_observation_steps, null, false, component);
  }

  public static ItemObservationStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemObservationStepsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemObservationStepsBinding)bind(component, view, R.layout.item_observation_steps);
  }
}
