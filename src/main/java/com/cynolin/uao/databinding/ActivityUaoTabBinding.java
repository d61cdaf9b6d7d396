/*
 * Holds typed references to the progress bar, swipe refresh layout, tab strip and custom view
 * pager of activity_uao_tab. It also holds the bindable mViewModel field, which a subclass fills
 * through setViewModel. Every inflate overload and bind passes R.layout.activity_uao_tab to
 * ViewDataBinding, so the data binding library decides which concrete binding to build for that
 * layout. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binds activity_uao_tab to a UAOTabViewModel: the subtitle, and the submit button, enabled by
enableSubmit, that calls submitApplication.
 */
public abstract class ActivityUaoTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final com.cynolin.uao.widgets.CustomViewPager viewpager;

  /**
   * Only the subclass's setViewModel writes this field, and it stays null until a model is set, so
   * getViewModel can return null.
   */
  @Bindable
  protected com.cynolin.uao.viewmodel.UAOTabViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * the views arrive already cast from the array mapped out of the layout.
   */
  protected ActivityUaoTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progress,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.google.android.material.tabs.TabLayout tabs,
      com.cynolin.uao.widgets.CustomViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable com.cynolin.uao.viewmodel.UAOTabViewModel viewModel);

  @Nullable
  public com.cynolin.uao.viewmodel.UAOTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUaoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated layout is also added to
    // it.
    return ViewDataBinding.<ActivityUaoTabBinding>inflateInternal(inflater, R.layout.activity_uao_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place getRoot() in the view
    // hierarchy itself.
    return ViewDataBinding.<ActivityUaoTabBinding>inflateInternal(inflater, R.layout.activity_uao_tab, null, false, component);
  }

  public static ActivityUaoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUaoTabBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated; the layout id tells the library which binding to create
    // for it.
    return (ActivityUaoTabBinding)bind(component, view, R.layout.activity_uao_tab);
  }
}
