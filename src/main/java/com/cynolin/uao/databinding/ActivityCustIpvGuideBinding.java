/*
 * Declares the views and the item variable for the activity_cust_ipv_guide layout: a container
 * LinearLayout, the ExpandableListView lvStpes, and a CustIPVGuideViewModel that subclasses set
 * through setItem. Each inflate or bind overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one, and that
 * overload passes R.layout.activity_cust_ipv_guide to ViewDataBinding.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CustIPVGuideViewModel;

public abstract class ActivityCustIpvGuideBinding extends ViewDataBinding {

  /**
   * Stays null until setItem runs, and getItem returns it unchanged.
   */
  @Bindable public CustIPVGuideViewModel mItem;

  @NonNull public final LinearLayout container;

  @NonNull public final ExpandableListView lvStpes;

  public ActivityCustIpvGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ExpandableListView lvStpes) {
    // The subclass chooses _localFieldCount, which is the number of observable sources it may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lvStpes = lvStpes;
  }

  public abstract void setItem(@Nullable CustIPVGuideViewModel Item);

  @Nullable
  public CustIPVGuideViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustIpvGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustIpvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustIpvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityCustIpvGuideBinding>inflateInternal(inflater, R.layout.activity_cust_ipv_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustIpvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityCustIpvGuideBinding>inflateInternal(inflater, R.layout.activity_cust_ipv_guide, null, false, component);
  }

  public static ActivityCustIpvGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustIpvGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree that was already inflated from this layout, instead of inflating a
    // new one.
    return (ActivityCustIpvGuideBinding) ViewDataBinding.bind(component, view, R.layout.activity_cust_ipv_guide);
  }
}
