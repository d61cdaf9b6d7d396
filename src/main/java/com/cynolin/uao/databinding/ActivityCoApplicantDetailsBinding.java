/*
 * Base type for the co-applicant details layout binding. It holds the layout's views as public
 * final fields, including a nested PartyAddressDetailBinding for the address block, and two
 * bindable variables, an item view model and a residential-details event. Their setters are
 * abstract, so the concrete subclass decides how each assignment triggers a rebind. Instances are
 * obtained through the static inflate and bind methods, and each of them ends in a library call
 * using the activity_co_applicant_details layout id.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.mvvm.UIEvent;
import com.cynolin.uao.viewmodel.CoApplicantViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Concrete subclasses must pass all thirteen views to the constructor and implement setItem and
 * setEvent.
 */
public abstract class ActivityCoApplicantDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonCoApplicantDetails;

    /**
     * This is a binding object rather than a view, so the address fields are reached through its
     * own members.
     */
    @NonNull
    public final PartyAddressDetailBinding layoutAddress;

    @NonNull
    public final Spinner spinnerRelation;

    @NonNull
    public final TextInputEditText textinputedittextAadharNumber;

    @NonNull
    public final TextInputEditText textinputedittextNameAsAadhar;

    @NonNull
    public final TextInputEditText textinputedittextPanNumber;

    @NonNull
    public final TextInputEditText textinputedittextRelativeEmail;

    @NonNull
    public final TextInputEditText textinputedittextRelativeMobile;

    @NonNull
    public final TextInputLayout tilAadharNumber;

    @NonNull
    public final TextInputLayout tilNameAsAadhar;

    @NonNull
    public final TextInputLayout tilPanNumber;

    @NonNull
    public final TextInputLayout tilRelativeEmail;

    @NonNull
    public final TextInputLayout tilRelativeMobile;

    /**
     * Read through getItem and written by the subclass in setItem; it may be null until setItem is
     * called.
     */
    @Bindable
    public CoApplicantViewModel mItem;

    /**
     * Held separately from mItem and set through setEvent; getEvent returns null until then.
     */
    @Bindable
    public UIEvent.ResidentialDetailsEvent mEvent;

    public ActivityCoApplicantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buttonCoApplicantDetails, PartyAddressDetailBinding layoutAddress,
        Spinner spinnerRelation, TextInputEditText textinputedittextAadharNumber,
        TextInputEditText textinputedittextNameAsAadhar, TextInputEditText textinputedittextPanNumber,
        TextInputEditText textinputedittextRelativeEmail, TextInputEditText textinputedittextRelativeMobile,
        TextInputLayout tilAadharNumber, TextInputLayout tilNameAsAadhar,
        TextInputLayout tilPanNumber, TextInputLayout tilRelativeEmail,
        TextInputLayout tilRelativeMobile) {
        // _localFieldCount is passed straight to the superclass, which uses it to size its
        // observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCoApplicantDetails = buttonCoApplicantDetails;
        this.layoutAddress = layoutAddress;
        this.spinnerRelation = spinnerRelation;
        this.textinputedittextAadharNumber = textinputedittextAadharNumber;
        this.textinputedittextNameAsAadhar = textinputedittextNameAsAadhar;
        this.textinputedittextPanNumber = textinputedittextPanNumber;
        this.textinputedittextRelativeEmail = textinputedittextRelativeEmail;
        this.textinputedittextRelativeMobile = textinputedittextRelativeMobile;
        this.tilAadharNumber = tilAadharNumber;
        this.tilNameAsAadhar = tilNameAsAadhar;
        this.tilPanNumber = tilPanNumber;
        this.tilRelativeEmail = tilRelativeEmail;
        this.tilRelativeMobile = tilRelativeMobile;
    }

    public abstract void setItem(@Nullable CoApplicantViewModel Item);

    @Nullable
    public CoApplicantViewModel getItem() {
        return mItem;
    }

    public abstract void setEvent(@Nullable UIEvent.ResidentialDetailsEvent Event);

    @Nullable
    public UIEvent.ResidentialDetailsEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ActivityCoApplicantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component, so the default component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityCoApplicantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // This overload is the one that actually inflates; the other inflate overloads funnel into
        // this one or into the parentless variant below.
        return ViewDataBinding.<ActivityCoApplicantDetailsBinding>inflateInternal(inflater, R.layout.activity_co_applicant_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoApplicantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The only two-argument overload takes an Object, so null picks it and the view is
        // inflated with no parent and not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityCoApplicantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCoApplicantDetailsBinding>inflateInternal(inflater, R.layout.activity_co_applicant_details, null, false, bindingComponent);
    }

    public static ActivityCoApplicantDetailsBinding bind(@NonNull View view) {
        // Binds an already inflated view by passing a null component to the two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCoApplicantDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the layout-id lookup is cast to this type, so the view must come from
        // activity_co_applicant_details.
        return (ActivityCoApplicantDetailsBinding)bind(bindingComponent, view, R.layout.activity_co_applicant_details);
    }
}
