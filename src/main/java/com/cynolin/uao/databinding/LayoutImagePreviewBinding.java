/*
 * Gives typed access to a layout_image_preview tree that exposes no view fields. The static
 * inflate overloads build the tree from R.layout.layout_image_preview, attached to a parent or
 * standalone, and bind wraps an existing tree. All paths go through the ViewDataBinding base, with
 * the default binding component used when none is passed.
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
 * Binding of layout_image_preview, the image preview; no screen of the first commit binds anything in it.
 */
public abstract class LayoutImagePreviewBinding extends ViewDataBinding {
  /**
   * With no views to hold, the constructor only passes the component, the root and the
   * observed-field count to the base.
   */
  protected LayoutImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is used only for layout parameters and the tree
    // is not added to it.
    return ViewDataBinding.<LayoutImagePreviewBinding>inflateInternal(inflater, R.layout.layout_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives a null parent and no attach, so the tree comes back detached for the caller to place.
    return ViewDataBinding.<LayoutImagePreviewBinding>inflateInternal(inflater, R.layout.layout_image_preview, null, false, component);
  }

  public static LayoutImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when view is the root of a layout_image_preview tree.
    return (LayoutImagePreviewBinding)bind(component, view, R.layout.layout_image_preview);
  }
}
