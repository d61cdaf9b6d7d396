/*
 * Abstract binding for the view_message layout that holds its icon ImageView and message TextView
 * and offers static bind and inflate helpers. The helpers without a component argument pass
 * DataBindingUtil's default component on to the overloads that take one.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class ViewMessageBinding extends ViewDataBinding {
  public final ImageView iconType;

  public final TextView textMessage;

  /**
   * Stores the two views located by a subclass; _localFieldCount goes straight to ViewDataBinding.
   */
  public ViewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconType, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconType = iconType;
    this.textMessage = textMessage;
  }

  public static ViewMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageBinding bind(View view, Object component) {
    // Binds a view that is already inflated against R.layout.view_message; the cast assumes that
    // layout.
    return (ViewMessageBinding)bind(component, view, R.layout.view_message);
  }

  @Deprecated
  public static ViewMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ViewMessageBinding)ViewDataBinding.<ViewMessageBinding>inflateInternal(inflater, R.layout.view_message, root, attachToRoot, component);
  }

  public static ViewMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has not been added to
    // any container.
    return (ViewMessageBinding)ViewDataBinding.<ViewMessageBinding>inflateInternal(inflater, R.layout.view_message, null, false, component);
  }
}
