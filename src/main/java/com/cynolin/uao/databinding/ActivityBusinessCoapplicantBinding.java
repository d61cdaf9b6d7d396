/*
 * Defines the typed view handles and factory methods for the business co-applicant layout: the
 * add-co-applicant container, the done button and the list. inflate and bind both go through the
 * data binding library with the default component and return an instance of the concrete subclass
 * that implements setItem.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityBusinessCoapplicantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddCoapplicant;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView recyclerCommon;

  /**
   * Holds the view model passed to setItem; getItem returns it and may be null before setItem is
   * called.
   */
  @Bindable
  public BusinessCoapplicantViewModel mItem;

  /**
   * Receives views already located by the subclass, so the fields are final and set once here.
   */
  public ActivityBusinessCoapplicantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddCoapplicant, MaterialButton btnDone,
      RecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCoapplicant = btnAddCoapplicant;
    this.btnDone = btnDone;
    this.recyclerCommon = recyclerCommon;
  }

  public abstract void setItem(@Nullable BusinessCoapplicantViewModel item);

  @Nullable
  public BusinessCoapplicantViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityBusinessCoapplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessCoapplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessCoapplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessCoapplicantBinding>inflateInternal(inflater, R.layout.activity_business_coapplicant, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCoapplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessCoapplicantBinding>inflateInternal(inflater, R.layout.activity_business_coapplicant, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_business_coapplicant with the default
   * component.
   */
  public static ActivityBusinessCoapplicantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessCoapplicantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from this layout; the library picks the binding class from
    // the layout id.
    return (ActivityBusinessCoapplicantBinding)bind(component, view, R.layout.activity_business_coapplicant);
  }
}
