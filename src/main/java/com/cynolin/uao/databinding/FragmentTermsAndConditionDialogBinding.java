package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;

/**
 * Base binding for the terms and conditions dialog layout; it exposes the close image and holds a
 * ChooseImageViewModel variable.
 */
public abstract class FragmentTermsAndConditionDialogBinding extends androidx.databinding.ViewDataBinding {
  public FragmentTermsAndConditionDialogBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  public final android.widget.ImageView close;

  /**
   * Returns the last value given to setItem, or null if none was set.
   */
  public ChooseImageViewModel getItem() {
    return mItem;
  }


  /**
   * Implementations must store the view model and schedule a rebind.
   */
  public abstract void setItem(
      @Nullable ChooseImageViewModel item);

  @Nullable
  public ChooseImageViewModel mItem;

  /**
   * Binds the given root {@link android.view.View} of the layout.
   *
   * @param view The root {@link android.view.View} of the layout.
   * @return The binding for the view.
   */
  public static FragmentTermsAndConditionDialogBinding bind(
      @NonNull android.view.View view) {
    // Same as bind(view, component) with a null component.
    return bind(view, null);
  }


  /**
   * Binds the given root {@link android.view.View} of the layout.
   *
   * @param view The root {@link android.view.View} of the layout.
   * @param component The binding component, may be null.
   * @return The binding for the view.
   */
  @Deprecated()

  public static FragmentTermsAndConditionDialogBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from fragment_terms_and_condition_dialog.
    return (FragmentTermsAndConditionDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_terms_and_condition_dialog);
  }

  /**
   * Inflates the layout without a parent.
   *
   * @param inflater The {@link android.view.LayoutInflater} used to
   * inflate the view
   * layout.
   * @return The inflated binding.
   */

  public static FragmentTermsAndConditionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as inflate(inflater, component) with a null component, so the view comes back detached.
    return inflate(inflater, null);
  }


  /**
   * Inflates the layout without a parent.
   *
   * @param inflater The {@link android.view.LayoutInflater} used to
   * inflate the view
   * layout.
   * @param component The binding component, may be null.
   * @return The inflated binding.
   */
  @Deprecated()

  public static FragmentTermsAndConditionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the view is not attached to a parent.
    return (FragmentTermsAndConditionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_and_condition_dialog, null, false, component);
  }


  /**
   * Inflates the layout into the given parent.
   *
   * @param inflater The {@link android.view.LayoutInflater} used to
   * inflate the view
   * layout.
   * @param root The parent {@link android.view.ViewGroup}.
   * @param attachToRoot Flag to indicate whether the {@link android.view.View}
   * will be attached to 'root' or not.
   * @return The inflated binding.
   */

  public static FragmentTermsAndConditionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument inflate with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }


  /**
   * Inflates the layout into the given parent.
   *
   * @param inflater The {@link android.view.LayoutInflater} used to
   * inflate the view
   * layout.
   * @param root The parent {@link android.view.ViewGroup}.
   * @param attachToRoot Flag to indicate whether the {@link android.view.View}
   * will be attached to 'root' or not.
   * @param component The binding component, may be null.
   * @return The inflated binding.
   */
  @Deprecated()

  public static FragmentTermsAndConditionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return (FragmentTermsAndConditionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_and_condition_dialog, root, attachToRoot, component);
  }


}
