/*
 * Declares the typed holder for a plan-detail row: two name/value TextView pairs plus a bindable
 * Brokerage item. The concrete binding's setItem stores the item and schedules a rebind, and
 * getItem reads mItem back. Every static inflate and bind overload resolves to
 * R.layout.layout_plan_detail_item, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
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
import com.cynolin.uao.model.Brokerage;

public abstract class LayoutPlanDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstPlanName;

  @NonNull
  public final TextView firstPlanValue;

  @NonNull
  public final TextView secondPlanName;

  @NonNull
  public final TextView secondPlanValue;

  /**
   * Null until setItem runs and read during each binding pass. Writing the field directly skips
   * the dirty bit and the rebind that setItem performs.
   */
  @Bindable
  public Brokerage mItem;

  public LayoutPlanDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstPlanName, TextView firstPlanValue, TextView secondPlanName,
      TextView secondPlanValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPlanName = firstPlanName;
    this.firstPlanValue = firstPlanValue;
    this.secondPlanName = secondPlanName;
    this.secondPlanValue = secondPlanValue;
  }

  /**
   * Callers should set the item through this method so that the dirty bit, the change notification
   * and the rebind all happen.
   */
  public abstract void setItem(@Nullable Brokerage item);

  @Nullable
  public Brokerage getItem() {
    // Returns whatever was last stored, which may be null.
    return mItem;
  }

  @NonNull
  public static LayoutPlanDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlanDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated unattached, without parent layout params.
    return ViewDataBinding.<LayoutPlanDetailItemBinding>inflateInternal(inflater, R.layout.layout_plan_detail_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPlanDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlanDetailItemBinding>inflateInternal(inflater, R.layout.layout_plan_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlanDetailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup
      root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlanDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlanDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_plan_detail_item; that layout id selects the binding
    // class cast here.
    return (LayoutPlanDetailItemBinding)bind(component, view, R.layout.layout_plan_detail_item);
  }
}
