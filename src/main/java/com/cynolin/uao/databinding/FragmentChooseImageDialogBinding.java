/*
 * Gives typed access to the camera, gallery and PDF buttons of fragment_choose_image_dialog, plus
 * a ChooseImageViewModel item. The factories inflate or wrap the layout by its layout id through
 * ViewDataBinding or DataBindingUtil. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass fills the three buttons in the constructor
 * and implements setItem.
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
 * Binding of fragment_choose_image_dialog: the camera, gallery and PDF sources of a document.
 */
public abstract class FragmentChooseImageDialogBinding extends ViewDataBinding {
  /**
   * The three buttons are set once in the constructor and never reassigned.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton uaoButtonCamera;

  @NonNull
  public final com.google.android.material.button.MaterialButton uaoButtonGallery;

  @NonNull
  public final com.google.android.material.button.MaterialButton uaoButtonPdf;

  @Bindable
  protected com.cynolin.uao.viewmodel.ChooseImageViewModel mItem;

  protected FragmentChooseImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton uaoButtonCamera,
      com.google.android.material.button.MaterialButton uaoButtonGallery,
      com.google.android.material.button.MaterialButton uaoButtonPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uaoButtonCamera = uaoButtonCamera;
    this.uaoButtonGallery = uaoButtonGallery;
    this.uaoButtonPdf = uaoButtonPdf;
  }

  /**
   * The implementation stores the item, observes it and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.ChooseImageViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.ChooseImageViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseImageDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_image_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseImageDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_image_dialog, null, false, component);
  }

  public static FragmentChooseImageDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_choose_image_dialog instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseImageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseImageDialogBinding)bind(component, view, R.layout.fragment_choose_image_dialog);
  }
}
