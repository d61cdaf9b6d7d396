/*
 * Ties the activity_cust_reference layout to a CustReferenceViewModel. It exposes the done button,
 * the skip text, the toolbar and two nested bindings for the included reference item layout.
 * Instances come from the inflate overloads or from bind, which pass the layout id to the data
 * binding library. setItem, implemented by the subclass, supplies the view model that getItem
 * returns.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CustReferenceViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityCustReferenceBinding extends ViewDataBinding {
  public final MaterialButton btnDone;

  /**
   * Holds a child binding of the included layout. It is a separate binding object with its own
   * item, not a plain view.
   */
  public final LayoutReferenceIncludeItemBinding include1;

  public final LayoutReferenceIncludeItemBinding include2;

  /**
   * Held as a plain View, so only View members are available without a cast.
   */
  public final View toolbar;

  public final TextView txtSkip;

  /**
   * Stays null until setItem runs.
   */
  public CustReferenceViewModel mItem;

  public ActivityCustReferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDone, LayoutReferenceIncludeItemBinding include1,
      LayoutReferenceIncludeItemBinding include2, View toolbar, TextView txtSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.include1 = include1;
    this.include2 = include2;
    this.toolbar = toolbar;
    this.txtSkip = txtSkip;
  }

  public abstract void setItem(CustReferenceViewModel item);

  public CustReferenceViewModel getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters.
   */
  public static ActivityCustReferenceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Static read makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes component through as the binding component; the other overloads pass null.
   */
  @Deprecated
  public static ActivityCustReferenceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCustReferenceBinding>inflateInternal(inflater, R.layout.activity_cust_reference, root, attachToRoot, component);
  }

  public static ActivityCustReferenceBinding inflate(LayoutInflater inflater) {
    // Static read makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityCustReferenceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCustReferenceBinding>inflateInternal(inflater, R.layout.activity_cust_reference, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ActivityCustReferenceBinding bind(View view) {
    // Static read makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCustReferenceBinding bind(View view, Object component) {
    return (ActivityCustReferenceBinding)bind(component, view, R.layout.activity_cust_reference);
  }
}
