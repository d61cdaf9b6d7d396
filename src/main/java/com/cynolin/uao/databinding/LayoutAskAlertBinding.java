/*
 * Gives typed access to a layout_ask_alert tree that has no view fields of its own. The inflate
 * overloads create the tree from R.layout.layout_ask_alert, either attached to a parent or
 * standalone. bind wraps a tree already built from that layout. Each path passes through the
 * ViewDataBinding base, with the default binding component filled in when the caller gives none.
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
 * Binding of layout_ask_alert, the question dialog whose views CommonFragment looks up by id.
 */
public abstract class LayoutAskAlertBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and observed-field count, since the layout exposes no views
   * here.
   */
  protected LayoutAskAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAskAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAskAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the tree's parent or only lends layout parameters
    // when it is not null.
    return ViewDataBinding.<LayoutAskAlertBinding>inflateInternal(inflater, R.layout.layout_ask_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAskAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAskAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without any parent, so parent-dependent layout attributes on the root are not
    // applied.
    return ViewDataBinding.<LayoutAskAlertBinding>inflateInternal(inflater, R.layout.layout_ask_alert, null, false, component);
  }

  public static LayoutAskAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAskAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a layout_ask_alert tree.
    return (LayoutAskAlertBinding)bind(component, view, R.layout.layout_ask_alert);
  }
}
