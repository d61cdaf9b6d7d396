/*
 * Gives typed entry points for the activity_cust_job_info layout. The inflate overloads build a
 * new view tree, and bind wraps a view that is already inflated; all of them end in
 * ViewDataBinding with this layout id fixed. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. No
 * view fields or variables are declared, so a caller reaches only the root, through the base
 * class.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binding of activity_cust_job_info, the job information screen; no screen of the first commit binds anything in it.
 */
public abstract class ActivityCustJobInfoBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; _localFieldCount is the number of observable sources the
   * subclass tracks, and the implementation passes 0.
   */
  protected ActivityCustJobInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCustJobInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given with attachToRoot false, root only supplies layout parameters and the new
    // tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustJobInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustJobInfoBinding>inflateInternal(inflater, R.layout.activity_cust_job_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustJobInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityCustJobInfoBinding>inflateInternal(inflater, R.layout.activity_cust_job_info, null, false, component);
  }

  public static ActivityCustJobInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustJobInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_cust_job_info.
    return (ActivityCustJobInfoBinding)bind(component, view, R.layout.activity_cust_job_info);
  }
}
