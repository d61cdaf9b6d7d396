/*
 * Wraps the bank_attachment_item layout. It exposes the attachment and add-attachment containers,
 * two item layouts and two title text views. It also carries two bindable variables: the
 * CustBankStatementModel item and the CustBankStatementViewModel. Subclasses implement both
 * setters, and the getters return fields that stay null until those setters are called. The
 * inflate overloads fill in the default component and end in inflateInternal with
 * R.layout.bank_attachment_item. bind wraps a view of that layout that is already inflated.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.CustBankStatementModel;
import com.cynolin.uao.viewmodel.CustBankStatementViewModel;

public abstract class BankAttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachment;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout layoutAddAttachment;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout relativeLayoutItem;

  @NonNull
  public final TextView textViewattachmentTitle;

  /**
   * Public, but BankAttachmentItemBindingImpl expects writes through setItem, which marks the
   * binding dirty.
   */
  @Bindable
  public CustBankStatementModel mItem;

  /**
   * Set through setViewmodel so that BankAttachmentItemBindingImpl also registers it for change
   * notifications.
   */
  @Bindable
  public CustBankStatementViewModel mViewmodel;

  /**
   * View references arrive already cast from the subclass's bindings array.
   */
  public BankAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachment, TextView itemTitle, LinearLayout layoutAddAttachment,
      LinearLayout layoutItem, RelativeLayout relativeLayoutItem, TextView textViewattachmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.itemTitle = itemTitle;
    this.layoutAddAttachment = layoutAddAttachment;
    this.layoutItem = layoutItem;
    this.relativeLayoutItem = relativeLayoutItem;
    this.textViewattachmentTitle = textViewattachmentTitle;
  }

  /**
   * The item is read when a click arrives, not when it is set.
   */
  public abstract void setItem(@Nullable CustBankStatementModel item);

  @Nullable
  public CustBankStatementModel getItem() {
    return mItem;
  }

  /**
   * The view model receives clicks on the attachment container.
   */
  public abstract void setViewmodel(@Nullable CustBankStatementViewModel viewmodel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public CustBankStatementViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the view to root.
   */
  @NonNull
  public static BankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static BankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bank_attachment_item and returns the binding cast to this
    // type.
    return ViewDataBinding.<BankAttachmentItemBinding>inflateInternal(inflater, R.layout.bank_attachment_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankAttachmentItemBinding>inflateInternal(inflater, R.layout.bank_attachment_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated bank_attachment_item layout.
   */
  public static BankAttachmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankAttachmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding belongs to bank_attachment_item.
    return (BankAttachmentItemBinding)bind(component, view, R.layout.bank_attachment_item);
  }
}
