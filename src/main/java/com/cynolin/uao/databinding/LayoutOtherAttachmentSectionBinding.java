/*
 * Holds direct references to eight views of layout_other_attachment_section plus a bindable item
 * of type AttachmentSectionModel, and offers inflate and bind factories for that layout. The view
 * fields are final and are filled once by the protected constructor, which a concrete binding
 * calls with the views it found in the inflated tree. A caller inflates or binds, passes the
 * section model through setItem, and reads it back through getItem, which returns mItem. The
 * factories without a component use DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or bind.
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
 * View references and the item variable of layout_other_attachment_section, one attachment
 * section of the other-attachments screen.
 */
public abstract class LayoutOtherAttachmentSectionBinding extends ViewDataBinding {
  /**
   * The view fields are public, final and non-null, so callers reach views such as buttonAddFile
   * directly. Each field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout ItemAttachment;

  @NonNull
  public final android.widget.LinearLayout attachment;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonAddFile;

  @NonNull
  public final android.widget.TextView itemTitle;

  @NonNull
  public final android.widget.LinearLayout layoutAddAttachment;

  @NonNull
  public final android.widget.LinearLayout layoutItem;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutItem;

  @NonNull
  public final android.widget.TextView textViewattachmentTitle;

  @Bindable
  protected com.cynolin.uao.model.AttachmentSectionModel mItem;

  protected LayoutOtherAttachmentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout ItemAttachment,
      android.widget.LinearLayout attachment,
      com.google.android.material.button.MaterialButton buttonAddFile,
      android.widget.TextView itemTitle,
      android.widget.LinearLayout layoutAddAttachment,
      android.widget.LinearLayout layoutItem,
      android.widget.RelativeLayout relativeLayoutItem,
      android.widget.TextView textViewattachmentTitle) {
    // Java requires the super call first. Each view field is then assigned from the parameter of
    // the same name, in the order the concrete binding passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemAttachment = ItemAttachment;
    this.attachment = attachment;
    this.buttonAddFile = buttonAddFile;
    this.itemTitle = itemTitle;
    this.layoutAddAttachment = layoutAddAttachment;
    this.layoutItem = layoutItem;
    this.relativeLayoutItem = relativeLayoutItem;
    this.textViewattachmentTitle = textViewattachmentTitle;
  }

  /**
   * This is abstract, so how the item is stored and when views refresh is decided by the concrete
   * binding.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.model.AttachmentSectionModel item);

  @Nullable
  public com.cynolin.uao.model.AttachmentSectionModel getItem() {
    // Returns whatever mItem holds, which is null until something writes it.
    return mItem;
  }

  @NonNull
  public static LayoutOtherAttachmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtherAttachmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtherAttachmentSectionBinding>inflateInternal(inflater, R.layout.layout_other_attachment_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtherAttachmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtherAttachmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the section root comes back detached and without
    // parent layout params.
    return ViewDataBinding.<LayoutOtherAttachmentSectionBinding>inflateInternal(inflater, R.layout.layout_other_attachment_section, null, false, component);
  }

  public static LayoutOtherAttachmentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtherAttachmentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_other_attachment_section, and the layout
    // id given here selects which binding is built.
    return (LayoutOtherAttachmentSectionBinding)bind(component, view, R.layout.layout_other_attachment_section);
  }
}
