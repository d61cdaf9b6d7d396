/*
 * Base binding for the password-protected popup layout. It holds the layout's five views (title,
 * password field and its input layout, and the yes and no buttons) as final fields set once in the
 * constructor. Static inflate and bind factories return instances of this type for
 * R.layout.layout_pwd_protected_popup. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutPwdProtectedPopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final TextInputEditText textinputedittextDocPassword;

  @NonNull
  public final TextInputLayout tilDocPassword;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount goes to ViewDataBinding for observable-field tracking. The view arguments
   * must already be mapped from the root, and they are stored without checks.
   */
  public LayoutPwdProtectedPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonNo, MaterialButton buttonYes,
      TextInputEditText textinputedittextDocPassword, TextInputLayout tilDocPassword,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.textinputedittextDocPassword = textinputedittextDocPassword;
    this.tilDocPassword = tilDocPassword;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutPwdProtectedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPwdProtectedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPwdProtectedPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pwd_protected_popup, null, false, component);
  }

  @NonNull
  public static LayoutPwdProtectedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root as they are inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPwdProtectedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPwdProtectedPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pwd_protected_popup, root, attachToRoot, component);
  }

  /**
   * Builds the binding for a view that was already inflated from this layout, casting the result
   * to this type.
   */
  public static LayoutPwdProtectedPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPwdProtectedPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPwdProtectedPopupBinding)bind(component, view, R.layout.layout_pwd_protected_popup);
  }
}
