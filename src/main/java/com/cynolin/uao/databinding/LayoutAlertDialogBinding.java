/*
 * Gives typed access to the seven id-mapped views of layout_alert_dialog: two material buttons,
 * two image views and three text views, held in final public fields. The static inflate overloads
 * build a new tree from the layout, and bind wraps an existing one. Either way the ViewDataBinding
 * base resolves the binding, and a subclass passes the views it found into the protected
 * constructor. That constructor stores each view once.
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
 * Binding of layout_alert_dialog, the message dialog whose texts and buttons the screens set.
 */
public abstract class LayoutAlertDialogBinding extends ViewDataBinding {
  /**
   * Each view field is assigned only in the constructor and marked non-null, so callers can use it
   * right after inflate or bind.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonCancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonFirst;

  @NonNull
  public final android.widget.ImageView cancel;

  @NonNull
  public final android.widget.ImageView imageStatus;

  @NonNull
  public final android.widget.TextView textDescription;

  @NonNull
  public final android.widget.TextView textDescriptionOne;

  @NonNull
  public final android.widget.TextView textDescriptionTwo;

  /**
   * Takes the views in the order the fields are declared. A subclass must pass each one from the
   * slot that matches its id, or a field holds the wrong view.
   */
  protected LayoutAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton buttonCancel,
      com.google.android.material.button.MaterialButton buttonFirst,
      android.widget.ImageView cancel,
      android.widget.ImageView imageStatus,
      android.widget.TextView textDescription,
      android.widget.TextView textDescriptionOne,
      android.widget.TextView textDescriptionTwo) {
    // Java requires the base constructor to run first; the seven assignments follow it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonFirst = buttonFirst;
    this.cancel = cancel;
    this.imageStatus = imageStatus;
    this.textDescription = textDescription;
    this.textDescriptionOne = textDescriptionOne;
    this.textDescriptionTwo = textDescriptionTwo;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: attach true adds the tree to root, while false with a non-null
    // root only borrows its layout parameters.
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes that depend on a parent are not
    // applied.
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, null, false, component);
  }

  public static LayoutAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_alert_dialog tree.
    return (LayoutAlertDialogBinding)bind(component, view, R.layout.layout_alert_dialog);
  }
}
