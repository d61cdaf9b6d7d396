/*
 * Declares the typed holder for a plan card layout, together with a bindable Product item. It
 * covers a CardView body, header and product LinearLayouts, and a CheckBox. Its TextViews hold the
 * segment, cash, fno, option, delivery, learn-more and per-month texts. The constructor stores
 * each view once in a final field, the concrete binding implements setItem, and getItem reads
 * mItem back. Every inflate and bind overload resolves to R.layout.layout_plan_item, and the
 * shorter ones supply DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView bodyLayout;

  @NonNull
  public final TextView cashDelivery;

  @NonNull
  public final TextView cashIntraday;

  @NonNull
  public final TextView firstDeliveryAmt;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView fnoFuture;

  @NonNull
  public final TextView fnoOption;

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
  public final TextView secoundDeliveryAmount;

  @NonNull
  public final TextView secoundOption;

  @NonNull
  public final TextView segmentAmount;

  @NonNull
  public final TextView segmentFirst;

  @NonNull
  public final TextView segmentSec;

  /**
   * Null until setItem stores a Product; assigning the field directly bypasses setItem.
   */
  @Bindable
  public Product mItem;

  /**
   * Parameters come in alphabetical order of field name and must match the order in which the
   * subclass passes its view slots. Swapping two TextView arguments would still compile but would
   * bind the wrong views.
   */
  public LayoutPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bodyLayout, TextView cashDelivery, TextView cashIntraday, TextView firstDeliveryAmt,
      TextView firstOption, TextView fnoFuture, TextView fnoOption, LinearLayout headerLayout,
      TextView learnMore, TextView permonthText, CheckBox productCheck, LinearLayout productLayout,
      TextView secoundDeliveryAmount, TextView secoundOption, TextView segmentAmount,
      TextView segmentFirst, TextView segmentSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.cashDelivery = cashDelivery;
    this.cashIntraday = cashIntraday;
    this.firstDeliveryAmt = firstDeliveryAmt;
    this.firstOption = firstOption;
    this.fnoFuture = fnoFuture;
    this.fnoOption = fnoOption;
    this.headerLayout = headerLayout;
    this.learnMore = learnMore;
    this.permonthText = permonthText;
    this.productCheck = productCheck;
    this.productLayout = productLayout;
    this.secoundDeliveryAmount = secoundDeliveryAmount;
    this.secoundOption = secoundOption;
    this.segmentAmount = segmentAmount;
    this.segmentFirst = segmentFirst;
    this.segmentSec = segmentSec;
  }

  /**
   * Abstract, so the concrete binding decides how a new Product marks the views for rebinding.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    // May be null before the first setItem call.
    return mItem;
  }

  @NonNull
  public static LayoutPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlanItemBinding>inflateInternal(inflater, R.layout.layout_plan_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPlanItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutPlanItemBinding>inflateInternal(inflater, R.layout.layout_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlanItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlanItemBinding bind(@NonNull View view) {
    // Expects a view inflated from layout_plan_item; that layout id selects the binding class cast
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPlanItemBinding)bind(component, view, R.layout.layout_plan_item);
  }
}
