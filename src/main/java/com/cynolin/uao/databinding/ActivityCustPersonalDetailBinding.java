/*
 * Ties the activity_cust_personal_detail layout to a CustPersonalDetailViewModel and exposes its
 * button, three spinners, and three text fields with their wrapping layouts as final fields.
 * Callers get an instance from one of the inflate overloads or from bind. Each of these passes the
 * layout id to the data binding library, which returns the concrete binding for that layout. The
 * caller then supplies the view model through setItem. The concrete subclass reacts to that view
 * model; this type only keeps it in mItem and returns it from getItem.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CustPersonalDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCustPersonalDetailBinding extends ViewDataBinding {
  public final MaterialButton btnGetLoan;

  public final Spinner spinnerDay;

  public final Spinner spinnerMonth;

  public final Spinner spinnerYear;

  public final TextInputEditText textinputedittextAdhar;

  public final TextInputEditText textinputedittextName;

  public final TextInputEditText textinputedittextPan;

  public final TextInputLayout textinputlayoutAdhar;

  public final TextInputLayout textinputlayoutName;

  public final TextInputLayout textinputlayoutPan;

  /**
   * Holds the view model last passed to setItem. It stays null until setItem runs, and the
   * subclass reads it on every rebind and on every user event.
   */
  public CustPersonalDetailViewModel mItem;

  /**
   * Receives views that have already been located in the layout and only stores them.
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration.
   */
  public ActivityCustPersonalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGetLoan, Spinner spinnerDay, Spinner spinnerMonth,
      Spinner spinnerYear, TextInputEditText textinputedittextAdhar,
      TextInputEditText textinputedittextName, TextInputEditText textinputedittextPan,
      TextInputLayout textinputlayoutAdhar, TextInputLayout textinputlayoutName,
      TextInputLayout textinputlayoutPan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetLoan = btnGetLoan;
    this.spinnerDay = spinnerDay;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.textinputedittextAdhar = textinputedittextAdhar;
    this.textinputedittextName = textinputedittextName;
    this.textinputedittextPan = textinputedittextPan;
    this.textinputlayoutAdhar = textinputlayoutAdhar;
    this.textinputlayoutName = textinputlayoutName;
    this.textinputlayoutPan = textinputlayoutPan;
  }

  /**
   * The implementation stores the view model in mItem and marks itself dirty so the views pick up
   * the new values on the next pass.
   */
  public abstract void setItem(CustPersonalDetailViewModel item);

  public CustPersonalDetailViewModel getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root view is
   * not yet added to it.
   */
  public static ActivityCustPersonalDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Static read makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Works like the three-argument form but passes component through as the binding component; the
   * non-deprecated overloads pass null here.
   */
  @Deprecated
  public static ActivityCustPersonalDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCustPersonalDetailBinding>inflateInternal(inflater, R.layout.activity_cust_personal_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root receives no layout parameters from a parent.
   */
  public static ActivityCustPersonalDetailBinding inflate(LayoutInflater inflater) {
    // Static read makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityCustPersonalDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCustPersonalDetailBinding>inflateInternal(inflater, R.layout.activity_cust_personal_detail, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityCustPersonalDetailBinding bind(View view) {
    // Static read makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCustPersonalDetailBinding bind(View view,
      Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (ActivityCustPersonalDetailBinding)bind(component, view, R.layout.activity_cust_personal_detail);
  }
}
