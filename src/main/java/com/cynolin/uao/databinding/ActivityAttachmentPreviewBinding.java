/*
 * Exposes the activity_attachment_preview layout as a typed binding with one public view handle, a
 * RecyclerView, and offers static factories that build it. The three-argument and one-argument
 * inflate overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout's id. The bind overloads
 * wrap a view that is already inflated, using the same layout id.
 * ActivityAttachmentPreviewBindingImpl supplies the view reference through the constructor.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;

public abstract class ActivityAttachmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCommon;

  /**
   * _localFieldCount passes straight to ViewDataBinding; the Impl passes 0 because it observes no
   * fields.
   */
  public ActivityAttachmentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCommon = recyclerCommon;
  }

  @NonNull
  public static ActivityAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentPreviewBinding>inflateInternal(inflater, R.layout.activity_attachment_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached from any ViewGroup.
    return ViewDataBinding.<ActivityAttachmentPreviewBinding>inflateInternal(inflater, R.layout.activity_attachment_preview, null, false, component);
  }

  public static ActivityAttachmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: only a view inflated from activity_attachment_preview
    // yields this binding type.
    return (ActivityAttachmentPreviewBinding)bind(component, view, R.layout.activity_attachment_preview);
  }
}
