/*
 * Gives typed access to the views of the PAN and bank details layout: auto-complete text views,
 * text inputs and their layouts, a radio group with two radio buttons, checkboxes, an icon and a
 * container. It also holds the PanAndBankDetailsViewModel behind them. The constructor only stores
 * views that a concrete subclass has already located, and setItem is left abstract for that
 * subclass. Static inflate and bind overloads fill in the default DataBindingComponent when none
 * is given, resolve through R.layout.fragment_pan_and_bank_details, and cast the library's result
 * to this type.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.PanAndBankDetailsViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPanAndBankDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView authInfoIcon;
    @NonNull
    public final LinearLayout authorisationLinear;
    @NonNull
    public final TextInputEditText bankacnoEditext;
    @NonNull
    public final TextInputEditText datepickerEdittext;
    @NonNull
    public final TextInputLayout datepickerTextinput;
    @NonNull
    public final MaterialAutoCompleteTextView edtFirstName;
    @NonNull
    public final MaterialAutoCompleteTextView edtLastName;
    @NonNull
    public final MaterialAutoCompleteTextView edtMiddleName;
    @NonNull
    public final MaterialAutoCompleteTextView edtOthername;
    @NonNull
    public final MaterialAutoCompleteTextView ifscTI;
    @NonNull
    public final TextInputLayout inputSearchIf;
    @NonNull
    public final CheckBox othernameCheckbox;
    @NonNull
    public final TextInputEditText panTextinput;
    @NonNull
    public final RadioGroup radioGrAuth;
    @NonNull
    public final RadioButton radioMonthly;
    @NonNull
    public final RadioButton radioQuarterly;
    @NonNull
    public final TextInputEditText rebankacnoEditext;
    @NonNull
    public final CheckBox runningAuthCheckbox;
    @NonNull
    public final CheckBox termCheckbox;
    @Bindable
    public PanAndBankDetailsViewModel mItem;

    /**
     * Views arrive already found and cast by the subclass; this constructor performs no lookup and
     * only keeps them. _localFieldCount is forwarded to ViewDataBinding to size its table of
     * watched fields.
     */
    public FragmentPanAndBankDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView authInfoIcon, LinearLayout authorisationLinear,
        TextInputEditText bankacnoEditext, TextInputEditText datepickerEdittext,
        TextInputLayout datepickerTextinput, MaterialAutoCompleteTextView edtFirstName,
        MaterialAutoCompleteTextView edtLastName, MaterialAutoCompleteTextView edtMiddleName,
        MaterialAutoCompleteTextView edtOthername, MaterialAutoCompleteTextView ifscTI,
        TextInputLayout inputSearchIf, CheckBox othernameCheckbox,
        TextInputEditText panTextinput, RadioGroup radioGrAuth, RadioButton radioMonthly,
        RadioButton radioQuarterly, TextInputEditText rebankacnoEditext,
        CheckBox runningAuthCheckbox, CheckBox termCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authInfoIcon = authInfoIcon;
        this.authorisationLinear = authorisationLinear;
        this.bankacnoEditext = bankacnoEditext;
        this.datepickerEdittext = datepickerEdittext;
        this.datepickerTextinput = datepickerTextinput;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtMiddleName = edtMiddleName;
        this.edtOthername = edtOthername;
        this.ifscTI = ifscTI;
        this.inputSearchIf = inputSearchIf;
        this.othernameCheckbox = othernameCheckbox;
        this.panTextinput = panTextinput;
        this.radioGrAuth = radioGrAuth;
        this.radioMonthly = radioMonthly;
        this.radioQuarterly = radioQuarterly;
        this.rebankacnoEditext = rebankacnoEditext;
        this.runningAuthCheckbox = runningAuthCheckbox;
        this.termCheckbox = termCheckbox;
    }

    /**
     * Declared without a body; the subclass decides how a new model is stored and shown.
     */
    public abstract void setItem(@Nullable PanAndBankDetailsViewModel item);

    @Nullable
    public PanAndBankDetailsViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentPanAndBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated Object-component overload, supplying
        // DataBindingUtil.getDefaultComponent(), which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPanAndBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout parameters from XML are not
        // applied until the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPanAndBankDetailsBinding bind(@NonNull View view) {
        // Use this when the view already exists; the layout is not inflated again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPanAndBankDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout ID lets the library choose which binding class to build for view, and the
        // cast assumes that class is this one.
        return ((FragmentPanAndBankDetailsBinding)bind(component, view, R.layout.fragment_pan_and_bank_details));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPanAndBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches inflateInternal with this layout ID. root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return ((FragmentPanAndBankDetailsBinding)inflateInternal(inflater, R.layout.fragment_pan_and_bank_details, root, attachToRoot, component));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPanAndBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Shorthand for a null parent with attachToRoot false.
        return ((FragmentPanAndBankDetailsBinding)inflateInternal(inflater, R.layout.fragment_pan_and_bank_details, null, false, component));
    }
}
