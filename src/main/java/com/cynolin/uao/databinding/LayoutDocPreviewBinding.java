/*
 * Exposes the document preview layout's name, preview and delete TextViews as typed fields.
 * Inflate overloads create R.layout.layout_doc_preview through ViewDataBinding.inflateInternal,
 * and bind overloads wrap a view already inflated from it. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class LayoutDocPreviewBinding extends ViewDataBinding {
  /**
   * The three TextViews are final and assigned once in the constructor, after the superclass is
   * built.
   */
  @NonNull
  public final TextView deleteDoc;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView previewDoc;

  public LayoutDocPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteDoc, TextView docName, TextView previewDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDoc = deleteDoc;
    this.docName = docName;
    this.previewDoc = previewDoc;
  }

  @NonNull
  public static LayoutDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDocPreviewBinding>inflateInternal(inflater, R.layout.layout_doc_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutDocPreviewBinding>inflateInternal(inflater, R.layout.layout_doc_preview, null, false, component);
  }

  public static LayoutDocPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this view; the cast assumes the view was inflated from
    // layout_doc_preview.
    return (LayoutDocPreviewBinding)bind(component, view, R.layout.layout_doc_preview);
  }
}
