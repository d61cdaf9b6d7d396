/*
 * Exposes layoutUploadBankStatement, the one view of activity_upload_bank_statement found by id,
 * and has no data variables. Each inflate overload and bind passes
 * R.layout.activity_upload_bank_statement to ViewDataBinding, so the library builds the matching
 * concrete binding. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding of activity_upload_bank_statement: the area that opens the bank statement upload.
 */
public abstract class ActivityUploadBankStatementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutUploadBankStatement;

  /**
   * The subclass passes the LinearLayout from slot 2 of the array it mapped out of the layout, and
   * 0 for the local field count.
   */
  protected ActivityUploadBankStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutUploadBankStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUploadBankStatement = layoutUploadBankStatement;
  }

  @NonNull
  public static ActivityUploadBankStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBankStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated layout is also added to
    // it.
    return ViewDataBinding.<ActivityUploadBankStatementBinding>inflateInternal(inflater, R.layout.activity_upload_bank_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBankStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached and without a parent, so the caller places getRoot() in the hierarchy
    // itself.
    return ViewDataBinding.<ActivityUploadBankStatementBinding>inflateInternal(inflater, R.layout.activity_upload_bank_statement, null, false, component);
  }

  public static ActivityUploadBankStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadBankStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the layout id picks the binding to create.
    return (ActivityUploadBankStatementBinding)bind(component, view, R.layout.activity_upload_bank_statement);
  }
}
