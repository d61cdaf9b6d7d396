/*
 * Gives typed access to the four id-mapped views of layout_alert_registration_done, held in final
 * public fields: a start button, an image view, and title and subtitle text views. The inflate
 * overloads build the tree with or without a parent, using the default or a given binding
 * component. bind wraps a tree that is already inflated. All of them end in the ViewDataBinding
 * base with this layout's id.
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
 * Binding of layout_alert_registration_done, the dialog shown when a step is done.
 */
public abstract class LayoutAlertRegistrationDoneBinding extends ViewDataBinding {
  /**
   * Each field is set once by the constructor and declared non-null, so callers can wire listeners
   * and texts right after inflating.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonStart;

  @NonNull
  public final android.widget.ImageView imageview;

  @NonNull
  public final android.widget.TextView textViewSubTitle;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters follow the field order, in which the subtitle comes before the title. Passing the
   * views in the table's slot order would swap those two.
   */
  protected LayoutAlertRegistrationDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton buttonStart,
      android.widget.ImageView imageview,
      android.widget.TextView textViewSubTitle,
      android.widget.TextView textViewTitle) {
    // Calls the base constructor first, as Java requires, then assigns the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStart = buttonStart;
    this.imageview = imageview;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static LayoutAlertRegistrationDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and lets the four-argument overload do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertRegistrationDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false with a non-null root only takes its
    // layout parameters.
    return ViewDataBinding.<LayoutAlertRegistrationDoneBinding>inflateInternal(inflater, R.layout.layout_alert_registration_done, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertRegistrationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertRegistrationDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the tree stands alone until the caller adds it to a
    // parent.
    return ViewDataBinding.<LayoutAlertRegistrationDoneBinding>inflateInternal(inflater, R.layout.layout_alert_registration_done, null, false, component);
  }

  public static LayoutAlertRegistrationDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertRegistrationDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which holds only if view is the root of this layout's tree.
    return (LayoutAlertRegistrationDoneBinding)bind(component, view, R.layout.layout_alert_registration_done);
  }
}
