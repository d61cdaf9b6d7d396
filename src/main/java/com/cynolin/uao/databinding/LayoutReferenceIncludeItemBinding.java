/*
 * Base binding for one customer-reference entry. It holds ten views: the name, other-name, email
 * and number edit texts, their four input layouts, and two linear layouts. It also holds a
 * bindable CustReferenceModel in mItem, which getItem returns and which subclasses must assign
 * through setItem. Static inflate and bind factories return this type for
 * R.layout.layout_reference_include_item, using DataBindingUtil.getDefaultComponent() unless a
 * component is given.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.CustReferenceModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutReferenceIncludeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout otherRelationName;

  @NonNull
  public final TextInputEditText textInputEdittextName;

  @NonNull
  public final TextInputEditText textInputEdittextOtherName;

  @NonNull
  public final TextInputEditText textinputedittextEmail;

  @NonNull
  public final TextInputEditText textinputedittextNumber;

  @NonNull
  public final TextInputLayout textinputlayoutEmail;

  @NonNull
  public final TextInputLayout textinputlayoutNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilOtherName;

  @Bindable
  public CustReferenceModel mItem;

  /**
   * The ten views are stored as passed, in constructor-argument order. A subclass must hand them
   * over in exactly this sequence, since several share the same type and a swap would not be
   * caught.
   */
  public LayoutReferenceIncludeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, LinearLayout otherRelationName,
      TextInputEditText textInputEdittextName, TextInputEditText textInputEdittextOtherName,
      TextInputEditText textinputedittextEmail, TextInputEditText textinputedittextNumber,
      TextInputLayout textinputlayoutEmail, TextInputLayout textinputlayoutNumber,
      TextInputLayout tilName, TextInputLayout tilOtherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.otherRelationName = otherRelationName;
    this.textInputEdittextName = textInputEdittextName;
    this.textInputEdittextOtherName = textInputEdittextOtherName;
    this.textinputedittextEmail = textinputedittextEmail;
    this.textinputedittextNumber = textinputedittextNumber;
    this.textinputlayoutEmail = textinputlayoutEmail;
    this.textinputlayoutNumber = textinputlayoutNumber;
    this.tilName = tilName;
    this.tilOtherName = tilOtherName;
  }

  @NonNull
  public static LayoutReferenceIncludeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferenceIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not
    // applied.
    return (LayoutReferenceIncludeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reference_include_item, null, false, component);
  }

  @NonNull
  public static LayoutReferenceIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferenceIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the DataBindingComponent as a plain Object.
    return (LayoutReferenceIncludeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reference_include_item, root, attachToRoot, component);
  }

  public static LayoutReferenceIncludeItemBinding bind(@NonNull View view) {
    // Builds the binding for a view that was already inflated from this layout, casting the result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferenceIncludeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReferenceIncludeItemBinding)bind(component, view, R.layout.layout_reference_include_item);
  }

  /**
   * Subclasses store the item in mItem and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable CustReferenceModel item);

  @Nullable
  public CustReferenceModel getItem() {
    // Returns the last item passed to setItem, or null if none has been set.
    return mItem;
  }
}
