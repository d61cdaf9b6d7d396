/*
 * Exposes the activity_cust_other_attachment layout as a typed object. container is the
 * LinearLayout with id container, and item is the CustOtherAttachmentViewModel that the layout's
 * expressions read. Callers obtain the binding through inflate or bind, which all pass the layout
 * id to ViewDataBinding. They then call setItem, which the implementation overrides to observe the
 * view model and schedule a rebind. getItem returns whatever setItem stored last, which may be
 * null.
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
 * Binds activity_cust_other_attachment to a CustOtherAttachmentViewModel: the sections go into the
container, and the confirm button, enabled by enableConfirm, calls onConfirmClick.
 */
public abstract class ActivityCustOtherAttachmentBinding extends ViewDataBinding {
  /**
   * Assigned once from the slot that mapBindings fills for R.id.container, slot 2 in the
   * implementation.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @Bindable
  protected com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel mItem;

  protected ActivityCustOtherAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Abstract so that the implementation can add observer registration and dirty-flag updates
   * around storing mItem.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustOtherAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil; with attachToRoot false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustOtherAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustOtherAttachmentBinding>inflateInternal(inflater, R.layout.activity_cust_other_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustOtherAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustOtherAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, but with no parent, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCustOtherAttachmentBinding>inflateInternal(inflater, R.layout.activity_cust_other_attachment, null, false, component);
  }

  public static ActivityCustOtherAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustOtherAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from activity_cust_other_attachment.
    return (ActivityCustOtherAttachmentBinding)bind(component, view, R.layout.activity_cust_other_attachment);
  }
}
