/*
 * Declares the binding for the item_product_selection layout: a CheckBox, a content LinearLayout,
 * the bindable Product item, and static factories. A factory called without a component falls back
 * to the default component, and every factory ends in ViewDataBinding's inflate or bind routine
 * with this layout id.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.Product;

public abstract class ItemProductSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkProduct;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Read by the implementation's executeBindings for the product's name and selected state.
   */
  @Bindable
  public Product mItem;

  public ItemProductSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkProduct, LinearLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkProduct = checkProduct;
    this.layoutContent = layoutContent;
  }

  /**
   * ItemProductSelectionBindingImpl stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through, and null is allowed.
    return ViewDataBinding.<ItemProductSelectionBinding>inflateInternal(inflater, R.layout.item_product_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemProductSelectionBinding>inflateInternal(inflater, R.layout.item_product_selection, null, false, component);
  }

  public static ItemProductSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the cast narrows the shared routine's
    // ViewDataBinding result.
    return (ItemProductSelectionBinding)bind(component, view, R.layout.item_product_selection);
  }
}
