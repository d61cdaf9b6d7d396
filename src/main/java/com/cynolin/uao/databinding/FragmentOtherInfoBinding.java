/*
 * Holds typed references to the views of the other-info layout and the CustJobViewModel they work
 * with. Static factories either inflate that layout or wrap a view that is already inflated. Every
 * factory funnels into ViewDataBinding.inflateInternal or bind with R.layout.fragment_other_info,
 * and the returned object is cast to this type. The shortcut overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating. setItem is abstract, so the concrete
 * subclass decides what the item drives.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CustJobViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentOtherInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionEdit;
    @NonNull
    public final TextInputEditText edtCountry;
    @NonNull
    public final TextInputEditText edtEmpEstablishmentAddress;
    @NonNull
    public final TextInputEditText edtEmployerEstablishment;
    @NonNull
    public final TextInputEditText edtMothername;
    @NonNull
    public final TextInputEditText edtNetwort;
    @NonNull
    public final TextInputEditText edtOtherDestination;
    @NonNull
    public final TextInputEditText edtOtherSourceOfIncome;
    @NonNull
    public final TextInputEditText fatherName;
    @NonNull
    public final TextInputEditText maidenName;
    @NonNull
    public final TextInputEditText natureBusiness;
    @NonNull
    public final TextInputEditText networthDate;
    @NonNull
    public final LinearLayout nomineeLiner;
    @NonNull
    public final RecyclerView nomineeRecylerview;
    @NonNull
    public final MaterialButton otherInfoBtn;
    @NonNull
    public final AppCompatSpinner otherdesignationSpinner;
    @NonNull
    public final TextInputEditText placeBirth;
    @NonNull
    public final RadioButton radioNo;
    @NonNull
    public final RadioButton radioYes;
    @NonNull
    public final RadioGroup radiogrpNominee;
    @Bindable
    public CustJobViewModel mItem;

    /**
     * Receives views the subclass has already located and keeps each in a final field.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
     */
    public FragmentOtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView actionEdit, TextInputEditText edtCountry,
        TextInputEditText edtEmpEstablishmentAddress, TextInputEditText edtEmployerEstablishment,
        TextInputEditText edtMothername, TextInputEditText edtNetwort,
        TextInputEditText edtOtherDestination, TextInputEditText edtOtherSourceOfIncome,
        TextInputEditText fatherName, TextInputEditText maidenName, TextInputEditText natureBusiness,
        TextInputEditText networthDate, LinearLayout nomineeLiner, RecyclerView nomineeRecylerview,
        MaterialButton otherInfoBtn, AppCompatSpinner otherdesignationSpinner,
        TextInputEditText placeBirth, RadioButton radioNo, RadioButton radioYes,
        RadioGroup radiogrpNominee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionEdit = actionEdit;
        this.edtCountry = edtCountry;
        this.edtEmpEstablishmentAddress = edtEmpEstablishmentAddress;
        this.edtEmployerEstablishment = edtEmployerEstablishment;
        this.edtMothername = edtMothername;
        this.edtNetwort = edtNetwort;
        this.edtOtherDestination = edtOtherDestination;
        this.edtOtherSourceOfIncome = edtOtherSourceOfIncome;
        this.fatherName = fatherName;
        this.maidenName = maidenName;
        this.natureBusiness = natureBusiness;
        this.networthDate = networthDate;
        this.nomineeLiner = nomineeLiner;
        this.nomineeRecylerview = nomineeRecylerview;
        this.otherInfoBtn = otherInfoBtn;
        this.otherdesignationSpinner = otherdesignationSpinner;
        this.placeBirth = placeBirth;
        this.radioNo = radioNo;
        this.radioYes = radioYes;
        this.radiogrpNominee = radiogrpNominee;
    }

    public abstract void setItem(@Nullable CustJobViewModel item);

    @Nullable
    public CustJobViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root with the default DataBindingComponent. When attachToRoot is false,
        // root only supplies layout parameters and the caller must add getRoot() itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's root element gets no layout parameters from a parent
        // and the view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtherInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_other_info without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtherInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout ID tells the library which concrete binding to build around view. The cast to
        // this type relies on that ID matching the view's layout.
        return ((FragmentOtherInfoBinding)bind(component, view, R.layout.fragment_other_info));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. inflateInternal inflates the layout and returns the
        // binding the library builds for it.
        return ((FragmentOtherInfoBinding)inflateInternal(inflater, R.layout.fragment_other_info, root, attachToRoot, component));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument version with a null parent and attachToRoot false.
        return ((FragmentOtherInfoBinding)inflateInternal(inflater, R.layout.fragment_other_info, null, false, component));
    }
}
