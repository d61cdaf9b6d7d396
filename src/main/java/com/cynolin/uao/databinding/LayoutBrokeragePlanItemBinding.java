/*
 * Exposes the views of the brokerage plan item layout as typed fields, together with the Product
 * shown in it. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from it. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take one. The
 * constructor receives every view already resolved, so callers read fields instead of looking
 * views up by id.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.Product;

public abstract class LayoutBrokeragePlanItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final CardView bodyLayout;

  @NonNull
  public final TextView cashDelivery;

  @NonNull
  public final TextView cashDeliveryPer;

  @NonNull
  public final TextView cashIntraday;

  @NonNull
  public final TextView cashIntradayPer;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView fnoFuture;

  @NonNull
  public final TextView fnoFuturePer;

  @NonNull
  public final TextView fnoOption;

  @NonNull
  public final TextView fnoOptionAmount;

  @NonNull
  public final TextView fnoText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView permonthText;

  @NonNull
  public final CheckBox productCheck;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView segmentAmount;

  @Bindable
  public Product mItem;

  public LayoutBrokeragePlanItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bodyLayout, TextView cashDelivery, TextView cashDeliveryPer,
      TextView cashIntraday, TextView cashIntradayPer, TextView cashText, TextView fnoFuture,
      TextView fnoFuturePer, TextView fnoOption, TextView fnoOptionAmount, TextView fnoText,
      LinearLayout headerLayout, TextView learnMore, TextView permonthText, CheckBox productCheck,
      LinearLayout productLayout, TextView segmentAmount) {
    // The superclass is built first, with the component, the root and the count of observable
    // local fields, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.cashDelivery = cashDelivery;
    this.cashDeliveryPer = cashDeliveryPer;
    this.cashIntraday = cashIntraday;
    this.cashIntradayPer = cashIntradayPer;
    this.cashText = cashText;
    this.fnoFuture = fnoFuture;
    this.fnoFuturePer = fnoFuturePer;
    this.fnoOption = fnoOption;
    this.fnoOptionAmount = fnoOptionAmount;
    this.fnoText = fnoText;
    this.headerLayout = headerLayout;
    this.learnMore = learnMore;
    this.permonthText = permonthText;
    this.productCheck = productCheck;
    this.productLayout = productLayout;
    this.segmentAmount = segmentAmount;
  }

  /**
   * Abstract, so the concrete binding decides how the new Product, which may be null, is stored
   * and when the views are refreshed.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutBrokeragePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not; with attachToRoot true the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBrokeragePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBrokeragePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_brokerage_plan_item and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<LayoutBrokeragePlanItemBinding>inflateInternal(inflater, R.layout.layout_brokerage_plan_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBrokeragePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and the caller
    // must add it.
    return ViewDataBinding.<LayoutBrokeragePlanItemBinding>inflateInternal(inflater, R.layout.layout_brokerage_plan_item, null, false, component);
  }

  public static LayoutBrokeragePlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBrokeragePlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view inflated from this
    // layout, and the result is cast to this type.
    return (LayoutBrokeragePlanItemBinding)bind(component, view, R.layout.layout_brokerage_plan_item);
  }
}
