/*
 * Declares the typed view handles and factory methods for the document capture layout: a title, a
 * close text view, two images, two layouts and an embedded camera-preview binding. inflate and
 * bind go through the data binding library with the default component and return the subclass that
 * implements setItem for a CaptureDocumentViewModel.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CaptureDocumentViewModel;

public abstract class ActivityCaptureDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivPancard;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout layout2;

  /**
   * This is the binding of an embedded layout rather than a View, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final ModuleCameraPreviewBinding moduleCameraPreview;

  @NonNull
  public final LinearLayout multiImageLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds the view model passed to setItem; getItem returns it and may be null before setItem is
   * called.
   */
  @Bindable
  public CaptureDocumentViewModel mItem;

  /**
   * Receives views and the embedded binding already located by the subclass; the fields are final
   * and set once here.
   */
  public ActivityCaptureDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivClose, ImageView ivPancard, ImageView ivUpload,
      LinearLayout layout2, ModuleCameraPreviewBinding moduleCameraPreview,
      LinearLayout multiImageLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPancard = ivPancard;
    this.ivUpload = ivUpload;
    this.layout2 = layout2;
    this.moduleCameraPreview = moduleCameraPreview;
    this.multiImageLayout = multiImageLayout;
    this.title = title;
  }

  public abstract void setItem(@Nullable CaptureDocumentViewModel item);

  @Nullable
  public CaptureDocumentViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCaptureDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCaptureDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityCaptureDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptureDocumentBinding>inflateInternal(inflater, R.layout.activity_capture_document, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCaptureDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptureDocumentBinding>inflateInternal(inflater, R.layout.activity_capture_document, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_capture_document, using the default component.
   */
  public static ActivityCaptureDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaptureDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from this layout; the library chooses the binding class from
    // the layout id.
    return (ActivityCaptureDocumentBinding)bind(component, view, R.layout.activity_capture_document);
  }
}
