/*
 * Declares the abstract binding for the brokerage fragment layout, exposing a CardView body, a cut
 * text view and a bindable BrokerageViewModel item. setItem is left to the subclass, and getItem
 * returns mItem as last stored. Each convenience inflate or bind overload passes DataBindingUtil's
 * default component to the overload that takes one. Those overloads end in inflateInternal or bind
 * with the fragment_brokerage layout resource.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.BrokerageViewModel;

public abstract class FragmentBrokerageBinding extends ViewDataBinding {
  @NonNull
  public final CardView bodyLayout;

  @NonNull
  public final TextView cutTxt;

  /**
   * getItem returns this field as is, so it reflects whatever was last stored in it, through
   * setItem or by direct assignment.
   */
  @Bindable
  public BrokerageViewModel mItem;

  /**
   * The subclass passes in the two views and its count of observed local fields.
   */
  public FragmentBrokerageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bodyLayout, TextView cutTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.cutTxt = cutTxt;
  }

  public abstract void setItem(@Nullable BrokerageViewModel item);

  @Nullable
  public BrokerageViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrokerageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentBrokerageBinding>inflateInternal(inflater, R.layout.fragment_brokerage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the view is not attached.
    return ViewDataBinding.<FragmentBrokerageBinding>inflateInternal(inflater, R.layout.fragment_brokerage, null, false, component);
  }

  public static FragmentBrokerageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokerageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_brokerage, cast to this type.
    return (FragmentBrokerageBinding)bind(component, view, R.layout.fragment_brokerage);
  }
}
