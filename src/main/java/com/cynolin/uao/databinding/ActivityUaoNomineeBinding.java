/*
 * Declares the view references and the three bindable variables (event, view model and nominee)
 * for the activity_uao_nominee layout, and builds instances from that layout. The constructor
 * stores each view that a concrete subclass passes in from the inflated hierarchy. The getters
 * return the variables as last stored in mEvent, mItem and mNomineeitem, and the abstract setters
 * are left to the subclass. Each inflate and bind overload without a component argument supplies
 * DataBindingUtil's default component. It then goes through ViewDataBinding with
 * R.layout.activity_uao_nominee.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.model.Nominee;
import com.cynolin.uao.mvvm.UIEvent;
import com.cynolin.uao.viewmodel.UAONomineeViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityUaoNomineeBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it keeps pointing at the
     * same view for the life of the binding.
     */
    public final TextView cancel;

    public final CheckBox checkboxAsAddress;

    public final CheckBox chkboxSameAsNominee;

    public final TextInputEditText editGaurdianIdentityNumber;

    public final TextInputEditText editIdentityNumber;

    public final TextInputEditText edtGaurdianDob;

    public final TextInputEditText edtGaurdianEmail;

    public final TextInputEditText edtGaurdianMobile;

    public final TextInputEditText edtGaurdianName;

    public final TextInputEditText edtNomineeDob;

    public final TextInputEditText edtNomineeName;

    public final TextInputEditText edtPercentage;

    public final TextInputEditText edtPercentage2;

    public final TextInputEditText edtPercentage3;

    public final TextInputEditText edtPercentageEmail;

    public final TextInputEditText edtPercentageMobile;

    public final LinearLayout gaurdianLayout;

    /**
     * These two included layouts are exposed as their own bindings rather than as plain views.
     */
    public final GaurdianAddressDetailBinding layoutGaurdianAddress;

    public final NomineeAddressDetailBinding layoutNomineeAddress;

    public final RecyclerView nomineeRecylerview;

    public final ConstraintLayout parentConstraintLayout;

    public final RadioButton radioDistibute;

    public final RadioButton radioPercentage;

    public final RadioGroup radiogrppercetage;

    public final TextView txtDobMinnormsg;

    @Bindable
    public UIEvent.ResidentialDetailsEvent mEvent;

    @Bindable
    public UAONomineeViewModel mItem;

    @Bindable
    public Nominee mNomineeitem;

    /**
     * The view arguments must come from an activity_uao_nominee hierarchy in this exact order.
     * _localFieldCount is the number of observable slots the concrete subclass will register.
     */
    public ActivityUaoNomineeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, CheckBox checkboxAsAddress, CheckBox chkboxSameAsNominee,
        TextInputEditText editGaurdianIdentityNumber, TextInputEditText editIdentityNumber,
        TextInputEditText edtGaurdianDob, TextInputEditText edtGaurdianEmail,
        TextInputEditText edtGaurdianMobile, TextInputEditText edtGaurdianName,
        TextInputEditText edtNomineeDob, TextInputEditText edtNomineeName,
        TextInputEditText edtPercentage, TextInputEditText edtPercentage2,
        TextInputEditText edtPercentage3, TextInputEditText edtPercentageEmail,
        TextInputEditText edtPercentageMobile, LinearLayout gaurdianLayout,
        GaurdianAddressDetailBinding layoutGaurdianAddress,
        NomineeAddressDetailBinding layoutNomineeAddress, RecyclerView nomineeRecylerview,
        ConstraintLayout parentConstraintLayout, RadioButton radioDistibute,
        RadioButton radioPercentage, RadioGroup radiogrppercetage, TextView txtDobMinnormsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.checkboxAsAddress = checkboxAsAddress;
        this.chkboxSameAsNominee = chkboxSameAsNominee;
        this.editGaurdianIdentityNumber = editGaurdianIdentityNumber;
        this.editIdentityNumber = editIdentityNumber;
        this.edtGaurdianDob = edtGaurdianDob;
        this.edtGaurdianEmail = edtGaurdianEmail;
        this.edtGaurdianMobile = edtGaurdianMobile;
        this.edtGaurdianName = edtGaurdianName;
        this.edtNomineeDob = edtNomineeDob;
        this.edtNomineeName = edtNomineeName;
        this.edtPercentage = edtPercentage;
        this.edtPercentage2 = edtPercentage2;
        this.edtPercentage3 = edtPercentage3;
        this.edtPercentageEmail = edtPercentageEmail;
        this.edtPercentageMobile = edtPercentageMobile;
        this.gaurdianLayout = gaurdianLayout;
        this.layoutGaurdianAddress = layoutGaurdianAddress;
        this.layoutNomineeAddress = layoutNomineeAddress;
        this.nomineeRecylerview = nomineeRecylerview;
        this.parentConstraintLayout = parentConstraintLayout;
        this.radioDistibute = radioDistibute;
        this.radioPercentage = radioPercentage;
        this.radiogrppercetage = radiogrppercetage;
        this.txtDobMinnormsg = txtDobMinnormsg;
    }

    /**
     * Abstract, so setting the event depends on the concrete subclass. This class only supplies
     * getEvent.
     */
    public abstract void setEvent(@Nullable UIEvent.ResidentialDetailsEvent event);

    @Nullable
    public UIEvent.ResidentialDetailsEvent getEvent() {
        return mEvent;
    }

    public abstract void setItem(@Nullable UAONomineeViewModel item);

    @Nullable
    public UAONomineeViewModel getItem() {
        return mItem;
    }

    public abstract void setNomineeitem(@Nullable Nominee nomineeitem);

    @Nullable
    public Nominee getNomineeitem() {
        return mNomineeitem;
    }

    /**
     * Hands off to the four-argument overload with the default component. attachToRoot decides
     * whether the new hierarchy is added to root.
     */
    @NonNull
    public static ActivityUaoNomineeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUaoNomineeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting root view is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUaoNomineeBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_uao_nominee. The cast in the two-argument overload
        // assumes the returned binding has this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>This version is deprecated. You should use {@link #inflate(
     * LayoutInflater, ViewGroup, boolean)}
     * </p>
     */
    @NonNull
    @Deprecated
    public static ActivityUaoNomineeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.activity_uao_nominee and returns its binding, which is
        // cast to this type.
        return (ActivityUaoNomineeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_uao_nominee, root, attachToRoot, component);
    }

    /**
     * <p>This version is deprecated. You should use {@link #inflate(
     * LayoutInflater)}
     * </p>
     */
    @NonNull
    @Deprecated
    public static ActivityUaoNomineeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable java.lang.Object component) {
        // Passing null as the parent and false for attachToRoot leaves the new hierarchy
        // unattached, so the caller must add it to a parent.
        return (ActivityUaoNomineeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_uao_nominee, null, false, component);
    }

    /**
     * <p>This version is deprecated. You should use {@link #bind(View)}
     * </p>
     */
    @NonNull
    @Deprecated
    public static ActivityUaoNomineeBinding bind(@NonNull View view,
        @Nullable java.lang.Object component) {
        // Binds an existing view to the activity_uao_nominee layout and casts the result to this
        // type.
        return (ActivityUaoNomineeBinding)bind(component, view, R.layout.activity_uao_nominee);
    }
}
