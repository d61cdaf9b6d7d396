package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.SelectIFSCViewModel;

/**
 * Base binding for the IFSC selection layout; it exposes the two auto-complete fields and the
 * visibility text view, and holds the SelectIFSCViewModel variable.
 */
public abstract class FragmentSelectIfscBinding extends androidx.databinding.ViewDataBinding {
  public FragmentSelectIfscBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.google.android.material.textfield.MaterialAutoCompleteTextView bankIfsc,
      com.google.android.material.textfield.MaterialAutoCompleteTextView ifscBranch,
      android.widget.TextView textVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankIfsc = bankIfsc;
    this.ifscBranch = ifscBranch;
    this.textVisible = textVisible;
  }

  public final com.google.android.material.textfield.MaterialAutoCompleteTextView bankIfsc;

  public final com.google.android.material.textfield.MaterialAutoCompleteTextView ifscBranch;

  public final android.widget.TextView textVisible;

  /**
   * Returns the last value given to setItem, or null if none was set.
   */
  public SelectIFSCViewModel getItem() {
    return mItem;
  }


  /**
   * Implementations must register the view model for change events and schedule a rebind.
   */
  public abstract void setItem(
      @Nullable SelectIFSCViewModel item);

  @Nullable
  public SelectIFSCViewModel mItem;

  /**
   * Binds the given root {@link android.view.View} of the layout.
   *
   * @param view The root {@link android.view.View} of the layout.
   * @return The binding for the view.
   */
  public static FragmentSelectIfscBinding bind(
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

  public static FragmentSelectIfscBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from fragment_select_ifsc.
    return (FragmentSelectIfscBinding) ViewDataBinding.bind(component, view, R.layout.fragment_select_ifsc);
  }

  /**
   * Inflates the layout without a parent.
   *
   * @param inflater The {@link android.view.LayoutInflater} used to
   * inflate the view
   * layout.
   * @return The inflated binding.
   */

  public static FragmentSelectIfscBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as inflate(inflater, component) with a null component, so there is no parent and the
    // view is not attached.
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

  public static FragmentSelectIfscBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return (FragmentSelectIfscBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_ifsc, null, false, component);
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

  public static FragmentSelectIfscBinding inflate(@NonNull android.view.LayoutInflater inflater,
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

  public static FragmentSelectIfscBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return (FragmentSelectIfscBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_ifsc, root, attachToRoot, component);
  }


}
