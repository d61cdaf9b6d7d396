/*
 * Abstract typed holder for a document-attachment list item: two material buttons, document and
 * password containers, images and two text views, plus two bindable variables, a
 * CustBankStatementModel item and a CustBankStatementViewModel. Static inflate and bind overloads
 * all resolve to the same layout resource, the component-free forms passing null to the deprecated
 * ones. The variables live in public fields read by the getters and written through abstract
 * setters a subclass implements.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.CustBankStatementModel;
import com.cynolin.uao.viewmodel.CustBankStatementViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class CustBankAttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonChange;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final LinearLayout documents;

  @NonNull
  public final ImageView imageviewDocument;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout layoutChangePwd;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final TextView textviewPassword;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Parameter order is the contract the subclass's slot casts follow; _localFieldCount is how many
   * observables the subclass may register, one in the implementation shown.
   */
  public CustBankAttachmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonChange, MaterialButton buttonRemove,
      LinearLayout documents, ImageView imageviewDocument, ImageView ivShow,
      LinearLayout layoutChangePwd, LinearLayout layoutPwd, TextView textviewPassword,
      TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChange = buttonChange;
    this.buttonRemove = buttonRemove;
    this.documents = documents;
    this.imageviewDocument = imageviewDocument;
    this.ivShow = ivShow;
    this.layoutChangePwd = layoutChangePwd;
    this.layoutPwd = layoutPwd;
    this.textviewPassword = textviewPassword;
    this.textviewTitle = textviewTitle;
  }

  @NonNull
  public static CustBankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component keeps a single inflation path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CustBankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view joins root; when false root only supplies layout params.
    return ViewDataBinding
        .<CustBankAttachmentItemBinding>inflateInternal(inflater, R.layout.cust_bank_attachment_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustBankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CustBankAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<CustBankAttachmentItemBinding>inflateInternal(inflater, R.layout.cust_bank_attachment_item, null, false, component);
  }

  public static CustBankAttachmentItemBinding bind(@NonNull View view) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static CustBankAttachmentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the shared helper returns a general binding for this layout id.
    return (CustBankAttachmentItemBinding)bind(component, view, R.layout.cust_bank_attachment_item);
  }

  @Nullable
  public CustBankStatementModel getItem() {
    // Null until an item has been set.
    return mItem;
  }

  @Nullable
  public CustBankStatementViewModel getViewmodel() {
    // Null until a view model has been set.
    return mViewmodel;
  }

  /**
   * The implementation flags the item dirty, notifies BR.item and requests a rebind.
   */
  public abstract void setItem(@Nullable CustBankStatementModel item);

  /**
   * The implementation also registers the view model as observable slot 0 so its change events
   * reach the binding.
   */
  public abstract void setViewmodel(@Nullable CustBankStatementViewModel viewmodel);

  /**
   * Public so subclass setters can assign it; click handlers read this field when tapped, so a
   * newer item is seen without rebinding.
   */
  @Nullable
  public CustBankStatementModel mItem;

  @Nullable
  public CustBankStatementViewModel mViewmodel;
}
