/*
 * Declares the view handles and the single bindable view model for the co-applicant document
 * screen, together with the static entry points that build it. Each inflate and bind overload ends
 * at the same layout resource. The short forms pass DataBindingUtil's default component on to the
 * deprecated overloads or to the base bind. The concrete subclass created for that layout does the
 * actual wiring, and setItem is left abstract for it.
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
 * Binds activity_cust_co_applicant_document to a CustCoapplicantDocumentViewModel: the PAN and
Aadhaar panels show once their document is captured, and the submit button is enabled when both
are.
 */
public abstract class ActivityCustCoApplicantDocumentBinding extends ViewDataBinding {
  /**
   * Image slot for the Aadhaar capture, assigned once in the constructor from the slot the
   * subclass maps, so it always refers to the view of this inflation.
   */
  @NonNull
  public final android.widget.ImageView ivAadhaar;

  @NonNull
  public final android.widget.ImageView ivPancard;

  /**
   * Backing field for getItem; only the subclass's setItem writes it, and it is null until a model
   * is set.
   */
  @Bindable
  protected com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 4, one for the view model and one for each LiveData it reads.
   */
  protected ActivityCustCoApplicantDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAadhaar,
      android.widget.ImageView ivPancard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAadhaar = ivAadhaar;
    this.ivPancard = ivPancard;
  }

  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustCoApplicantDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustCoApplicantDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustCoApplicantDocumentBinding>inflateInternal(inflater, R.layout.activity_cust_co_applicant_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustCoApplicantDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustCoApplicantDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityCustCoApplicantDocumentBinding>inflateInternal(inflater, R.layout.activity_cust_co_applicant_document, null, false, component);
  }

  public static ActivityCustCoApplicantDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustCoApplicantDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the generic binding returned by the base bind is
    // cast here.
    return (ActivityCustCoApplicantDocumentBinding)bind(component, view, R.layout.activity_cust_co_applicant_document);
  }
}
