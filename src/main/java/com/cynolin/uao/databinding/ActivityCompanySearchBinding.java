/*
 * Declares the typed access to the activity_company_search layout, whose only bound view is the
 * RecyclerView exposed as recyclerCommon. Static inflate and bind factories create the binding
 * with or without a binding component. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them load R.layout.activity_company_search.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;

public abstract class ActivityCompanySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCommon;

  /**
   * The subclass passes the RecyclerView taken from its slot array, so the field is set before any
   * inflate or bind returns.
   */
  public ActivityCompanySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCommon = recyclerCommon;
  }

  @NonNull
  public static ActivityCompanySearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySearchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach, so the caller places the returned root
    // itself.
    return ViewDataBinding.<ActivityCompanySearchBinding>inflateInternal(layoutInflater, R.layout.activity_company_search, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCompanySearchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySearchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent, when given, supplies layout params. The view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCompanySearchBinding>inflateInternal(layoutInflater, R.layout.activity_company_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompanySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that is already inflated. The view is expected to come from
    // activity_company_search for the cast to hold.
    return (ActivityCompanySearchBinding)bind(bindingComponent, view, R.layout.activity_company_search);
  }
}
