/*
 * The abstract data binding for the module_camera_preview layout exposes the preview FrameLayout
 * as a final field. Its static inflate and bind factories hand the work to ViewDataBinding
 * together with the layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take an explicit one. The
 * generated subclass finds the views and hands them to the protected constructor.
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
 * Binding of module_camera_preview: the frame the camera preview is shown in, beside the flash
button that CameraActivity looks up.
 */
public abstract class ModuleCameraPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout cameraPreview;

  /**
   * Called only by the generated subclass, which passes the FrameLayout it found in the inflated
   * layout. _localFieldCount is the number of observed fields, and it goes straight to
   * ViewDataBinding.
   */
  protected ModuleCameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
  }

  @NonNull
  public static ModuleCameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true. Otherwise root, if given, is
    // used just to build the layout params.
    return ViewDataBinding.<ModuleCameraPreviewBinding>inflateInternal(inflater, R.layout.module_camera_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view's layout params are not resolved against any container.
    return ViewDataBinding.<ModuleCameraPreviewBinding>inflateInternal(inflater, R.layout.module_camera_preview, null, false, component);
  }

  public static ModuleCameraPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCameraPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast assumes the view really was inflated
    // from module_camera_preview.
    return (ModuleCameraPreviewBinding)bind(component, view, R.layout.module_camera_preview);
  }
}
