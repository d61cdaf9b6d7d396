/*
 * Declares the filter icon, list and pull-to-refresh handles plus the view model slot for the
 * account application status layout, and leaves the binding logic to a subclass. The static
 * inflate and bind methods build an instance from
 * R.layout.activity_uao_account_application_status. The overloads without a component forward null
 * to the @Deprecated ones, which call the library's inflateInternal or bind. setItem is abstract
 * so that the implementation can observe the model and schedule a rebind.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynolin.uao.viewmodel.UAOAccountListingViewModel;

public abstract class ActivityUaoAccountApplicationStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView recyclerCommon;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Holds the current view model. It is null until setItem runs and is read directly by the
   * implementation when binding.
   */
  @Bindable
  public UAOAccountListingViewModel mItem;

  /**
   * The three views are passed in already resolved from the implementation's mapped view array.
   */
  public ActivityUaoAccountApplicationStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFilter, RecyclerView recyclerCommon,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.recyclerCommon = recyclerCommon;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
 @Deprecated
  public static ActivityUaoAccountApplicationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null component makes the library use its default binding component. With attachToRoot
    // false, root only provides layout parameters.
    return ViewDataBinding.<ActivityUaoAccountApplicationStatusBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_uao_account_application_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoAccountApplicationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUaoAccountApplicationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view still has to be placed in a container by
    // the caller.
    return ViewDataBinding.<ActivityUaoAccountApplicationStatusBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_uao_account_application_status, null, false, component);
  }

  @NonNull
  public static ActivityUaoAccountApplicationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUaoAccountApplicationStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view's layout is activity_uao_account_application_status.
    return (ActivityUaoAccountApplicationStatusBinding)bind(component, view, com.cynolin.uao.R.layout.activity_uao_account_application_status);
  }

  @NonNull
  public static ActivityUaoAccountApplicationStatusBinding bind(@NonNull View view) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Nullable
  public UAOAccountListingViewModel getItem() {
    return mItem;
  }

  /**
   * Writing mItem directly bypasses the observer registration and rebind that this setter is
   * expected to trigger.
   */
  public abstract void setItem(@Nullable UAOAccountListingViewModel item);
}
