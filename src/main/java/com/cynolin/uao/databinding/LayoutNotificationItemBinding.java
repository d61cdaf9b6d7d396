/*
 * Gives typed access to layout_notification_item through static factories. The inflate overloads
 * inflate R.layout.layout_notification_item, and the bind overloads wrap a view that is already
 * inflated. Overloads that take no component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, so inflation always ends in ViewDataBinding.inflateInternal. No
 * view fields or variables are exposed.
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
 * Binding of layout_notification_item, a notification row; no screen of the first commit binds anything in it.
 */
public abstract class LayoutNotificationItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observable objects to watch; it is passed
   * through unchanged.
   */
  protected LayoutNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationItemBinding>inflateInternal(inflater, R.layout.layout_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutNotificationItemBinding>inflateInternal(inflater, R.layout.layout_notification_item, null, false, component);
  }

  public static LayoutNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding built for the view, so the view should be an
    // inflated layout_notification_item root.
    return (LayoutNotificationItemBinding)bind(component, view, R.layout.layout_notification_item);
  }
}
