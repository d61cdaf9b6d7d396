/*
 * Exposes the activity_bank_search layout as a typed binding with three public view handles: a
 * TextView, a RecyclerView and an appcompat SearchView. The one-argument and three-argument
 * inflate overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout's id. The bind overloads
 * wrap a view that is already inflated. ActivityBankSearchBindingImpl passes the three views to
 * the constructor after mapping them from the tree.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;

public abstract class ActivityBankSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView findBank;

  @NonNull
  public final RecyclerView recyclerCommon;

  @NonNull
  public final SearchView searchBank;

  /**
   * The arguments come in the order findBank, recyclerCommon, searchBank. The Impl supplies them
   * from bindings slots 3, 2 and 1, which is not the order of its id table.
   */
  public ActivityBankSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView findBank, RecyclerView recyclerCommon, SearchView searchBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findBank = findBank;
    this.recyclerCommon = recyclerCommon;
    this.searchBank = searchBank;
  }

  @NonNull
  public static ActivityBankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root with attachToRoot false only lends layout
    // params.
    return ViewDataBinding.<ActivityBankSearchBinding>inflateInternal(inflater, R.layout.activity_bank_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<ActivityBankSearchBinding>inflateInternal(inflater, R.layout.activity_bank_search, null, false, component);
  }

  public static ActivityBankSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind decides the binding class that the cast
    // expects.
    return (ActivityBankSearchBinding)bind(component, view, R.layout.activity_bank_search);
  }
}
