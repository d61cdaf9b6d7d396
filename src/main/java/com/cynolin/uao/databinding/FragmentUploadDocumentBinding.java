/*
 * Typed handle for the upload-document screen: twelve views looked up once from the layout, plus a
 * bindable UploadDocumentViewModel slot that a concrete subclass fills through setItem. The static
 * inflate and bind methods are the only ways to obtain one. The short overloads pass
 * DataBindingUtil's default component to the long ones, and every path names
 * R.layout.fragment_upload_document, so the object always matches that layout. Callers reach views
 * through the public final fields instead of calling findViewById.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.UploadDocumentViewModel;
import com.cynolin.uao.widgets.GroupCheckBox;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentUploadDocumentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView additionalDocRecycler;

  @NonNull
  public final TextView chargeWhat;

  @NonNull
  public final RadioButton drawSignatureRadio;

  @NonNull
  public final GroupCheckBox groupCustomCheckbox;

  @NonNull
  public final ImageView imgDigilocker;

  @NonNull
  public final AppCompatSpinner incomeProofSpinner;

  @NonNull
  public final RadioButton manualradio;

  @NonNull
  public final TextView nameAsPerPancard;

  @NonNull
  public final RadioButton okycradio;

  @NonNull
  public final TextView txtIncomeText;

  @NonNull
  public final MaterialButton uploadDocBut;

  @NonNull
  public final RadioButton uploadSignatureRadio;

  /**
   * Backing field read by getItem and written only by the subclass's setItem; it stays null until
   * an item is set.
   */
  @Bindable
  public UploadDocumentViewModel mItem;

  /**
   * Each view is stored exactly as the subclass passes it. _localFieldCount tells the base class
   * how many observable values the subclass will watch.
   */
  public FragmentUploadDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView additionalDocRecycler, TextView chargeWhat, RadioButton drawSignatureRadio,
      GroupCheckBox groupCustomCheckbox, ImageView imgDigilocker, AppCompatSpinner incomeProofSpinner,
      RadioButton manualradio, TextView nameAsPerPancard, RadioButton okycradio,
      TextView txtIncomeText, MaterialButton uploadDocBut, RadioButton uploadSignatureRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDocRecycler = additionalDocRecycler;
    this.chargeWhat = chargeWhat;
    this.drawSignatureRadio = drawSignatureRadio;
    this.groupCustomCheckbox = groupCustomCheckbox;
    this.imgDigilocker = imgDigilocker;
    this.incomeProofSpinner = incomeProofSpinner;
    this.manualradio = manualradio;
    this.nameAsPerPancard = nameAsPerPancard;
    this.okycradio = okycradio;
    this.txtIncomeText = txtIncomeText;
    this.uploadDocBut = uploadDocBut;
    this.uploadSignatureRadio = uploadSignatureRadio;
  }

  /**
   * Abstract because the subclass decides which dirty bits a new item sets and whether a rebind
   * follows.
   */
  public abstract void setItem(@Nullable UploadDocumentViewModel item);

  @Nullable
  public UploadDocumentViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this behaves like the four-argument form with no explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the call above but with no parent view, so the result is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the root view; with true
    // the inflated tree is also added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_document, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout params and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_document, null, false, component);
  }

  public static FragmentUploadDocumentBinding bind(@NonNull View view) {
    // For a view tree that was already inflated elsewhere, such as a fragment's view, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_upload_document.
    return (FragmentUploadDocumentBinding)bind(component, view, R.layout.fragment_upload_document);
  }
}
