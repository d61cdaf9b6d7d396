/*
 * Binds the other-information form to a CustJobViewModel in both directions. LiveData values flow
 * into text fields, spinners, a radio button, visibility, enabled state and error messages, and
 * user edits flow back through inverse listeners that write into the same MutableLiveData fields.
 * Each observed field has a local id from 0 to 50 that equals one bit in mDirtyFlags, and bit 51
 * marks a full invalidation. setItem and onFieldChange only set bits under the object lock and ask
 * for a rebind; executeBindings then takes and clears the bits, re-reads the values whose bits are
 * set, re-registers their observers and pushes the values to the views. Clicks on three views go
 * through numbered callbacks into _internalCallbackOnClick, which calls the view model.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.generated.callback.OnClickListener;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.ObjectionMessage;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.CustJobViewModel;

import compat.BindingUtils;

import adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;

import java.util.List;

/**
 * Implements FragmentOtherInfoBinding for one inflated layout. It keeps the views the parent class
 * does not expose as fields, the three click callbacks and one inverse listener per two-way field.
 * It also acts as the Listener for its own numbered OnClickListener objects, so every click ends
 * in _internalCallbackOnClick with a source id.
 */
public class FragmentOtherInfoBindingImpl extends FragmentOtherInfoBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that mapBindings finds by R.id rather than by a binding tag, together with
        // the slot each one takes in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 47, 48 and 49 go to the parent constructor as the nominee layout, the nominee
        // radio group and the nominee recycler view. This class binds no values to those three
        // views.
        sViewsWithIds.put(R.id.nominee_liner, 47);
        sViewsWithIds.put(R.id.radiogrpNominee, 48);
        sViewsWithIds.put(R.id.nominee_recylerview, 49);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the stepper's objection messages through Converter.inflateData. It is visible only
     * while the stepper's showMessageView returns true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Its visibility follows isOtherDesignationVis (together with mboundView12), and it shows
     * otherDesignationError through CommonViewModel.setErrorMessage.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Its visibility follows isNatureOfBusinessVis, and it shows natureOfBusinessError.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView16;
    /**
     * Holds the entries from getAnnualIncomeOptions. Its selection is bound both ways to
     * annualSalaryRange, and it is enabled by isEditable.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Holds the entries from getGenderList, with its selection bound both ways to gender. Unlike
     * the other spinners that follow isEditable, it is enabled by isGenderEditable.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView2;
    /**
     * Holds the entries from getProposedInvestmentList, with its selection bound both ways to
     * proposedInvestment.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView20;
    /**
     * Holds the entries from getIncomeSourceList, with its selection bound both ways to
     * incomeSource.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Its visibility follows isOtherSourceOfIncomeVisible, and it shows otherSourceOfIncomeError.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView23;
    /**
     * Receives only placeOfBirthError. No visibility binding touches it.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Enabled by isEditableNominee. It is visible only while isOptedForNomination is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Holds the entries from getMaritalStatusList, with its selection bound both ways to
     * maritalStatus.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView3;
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * A click calls toggleOptionalField. Its icon tracks isOptionalFieldEnabled, and it is enabled
     * by isEditableOtherField.
     */
    @NonNull
    private final android.widget.ImageButton mboundView33;
    /**
     * Shown only while isOptionalFieldEnabled is true, which makes it the section that
     * mboundView33 opens and closes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView35;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView37;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView39;
    /**
     * Its visibility follows isMaidenNameVis, and it shows maidenNameError.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView41;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView43;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    /**
     * Holds the entries from getTradingExperience, with its selection bound both ways to year.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView8;
    /**
     * Holds the entries from getOccupationList, with its selection bound both ways to occupation.
     * It is enabled by isEditableOccupation, not by isEditable.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView9;
    // listeners
    private final View.OnClickListener mCallback33;
    /**
     * Source id 1: attached to mboundView32, and a click calls openNominee.
     */
    private final View.OnClickListener mCallback31;
    /**
     * Source id 2: attached to mboundView33, and a click calls toggleOptionalField.
     */
    private final View.OnClickListener mCallback32;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtEmpEstablishmentAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the text watcher on edtEmpEstablishmentAddress reports a change;
            // executeBindings installs that watcher on a full rebind. The current text is read
            // through BindingAdapters.getText.
            String callbackArg_0 = BindingAdapters.getText(edtEmpEstablishmentAddress);
            // Reads mItem into a local once, so the null check and the write below use the same
            // view model even if setItem runs in between.
            CustJobViewModel item = mItem;
            // With no view model, or with a null employerAddress, the typed text is dropped and
            // nothing else keeps it.
            if (item != null) {
                MutableLiveData<String> itemEmployerAddress = item.employerAddress;
                if (itemEmployerAddress != null) {
                    // setValue reaches the observer this binding registered under id 10 when that
                    // observer is active. That sets flag 0x400, and the next pass writes the same
                    // text back through BindingAdapters.setText.
                    itemEmployerAddress.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edtEmployerEstablishmentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on edits to edtEmployerEstablishment and copies the text into
            // employerNameOther, which drives id 23 and flag 0x800000.
            String callbackArg_0 = BindingAdapters.getText(edtEmployerEstablishment);
            CustJobViewModel item = mItem;
            if (item != null) {
                // A null employerNameOther silently discards the edit, just like a null view
                // model.
                MutableLiveData<String> itemEmployerNameOther = item.employerNameOther;
                if (itemEmployerNameOther != null) {
                    itemEmployerNameOther.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edtMothernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of edtMothername into motherName, which is observed under id 7, flag
            // 0x80.
            String callbackArg_0 = BindingAdapters.getText(edtMothername);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemMotherName = item.motherName;
                if (itemMotherName != null) {
                    itemMotherName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edtNetwortandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of edtNetwort into netWorth, which is observed under id 40, flag
            // 0x10000000000.
            String callbackArg_0 = BindingAdapters.getText(edtNetwort);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemNetWorth = item.netWorth;
                if (itemNetWorth != null) {
                    itemNetWorth.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edtOtherDestinationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of edtOtherDestination into otherDesignation. The view is enabled
            // only by isOtherDesignationEnable, so edits reach here only while that flag is true.
            String callbackArg_0 = BindingAdapters.getText(edtOtherDestination);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemOtherDesignation = item.otherDesignation;
                if (itemOtherDesignation != null) {
                    itemOtherDesignation.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edtOtherSourceOfIncomeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of edtOtherSourceOfIncome into otherSourceOfIncome, which is
            // observed under id 21.
            String callbackArg_0 = BindingAdapters.getText(edtOtherSourceOfIncome);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemOtherSourceOfIncome = item.otherSourceOfIncome;
                if (itemOtherSourceOfIncome != null) {
                    itemOtherSourceOfIncome.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener fatherNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of fatherName into the view model's fatherName. The field is enabled
            // by isFatherNameEditable, not by isEditable.
            String callbackArg_0 = BindingAdapters.getText(fatherName);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemFatherName = item.fatherName;
                if (itemFatherName != null) {
                    itemFatherName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener maidenNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of maidenName into the view model's maidenName, which is observed
            // under id 34.
            String callbackArg_0 = BindingAdapters.getText(maidenName);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemMaidenName = item.maidenName;
                if (itemMaidenName != null) {
                    itemMaidenName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView18androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getSelectedItemPosition gives the index in the entries set from
            // getAnnualIncomeOptions. It is AdapterView.INVALID_POSITION (-1) when nothing is
            // selected, and that value goes to Converter.toItem unchanged.
            int callbackArg_0 = mboundView18.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemAnnualSalaryRange = item.annualSalaryRange;
                if (itemAnnualSalaryRange != null) {
                    // Converter.toItem gets the list returned by getAnnualIncomeOptions at this
                    // moment, together with the index. For example, picking the third row passes
                    // index 2. If this list differs from the one given to setEntries, the index
                    // and the stored TagData fall out of step.
                    itemAnnualSalaryRange.setValue(Converter.toItem(item.getAnnualIncomeOptions(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Gender works the same way as the TagData spinners, but the list holds EGenderEnum
            // values and the result is stored in gender.
            int callbackArg_0 = mboundView2.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<EGenderEnum> itemGender = item.gender;
                if (itemGender != null) {
                    // The position is converted against getGenderList, the same getter that
                    // executeBindings uses both for the entries and for Converter.toInt.
                    itemGender.setValue(Converter.toItem(item.getGenderList(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView20androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Selection changes in mboundView20 store the matching item of
            // getProposedInvestmentList into proposedInvestment.
            int callbackArg_0 = mboundView20.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemProposedInvestment = item.proposedInvestment;
                if (itemProposedInvestment != null) {
                    itemProposedInvestment.setValue(Converter.toItem(item.getProposedInvestmentList(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView21androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Selection changes in mboundView21 store the matching item of getIncomeSourceList
            // into incomeSource, which is observed under id 48.
            int callbackArg_0 = mboundView21.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemIncomeSource = item.incomeSource;
                if (itemIncomeSource != null) {
                    itemIncomeSource.setValue(Converter.toItem(item.getIncomeSourceList(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Selection changes in mboundView3 store the matching item of getMaritalStatusList
            // into maritalStatus, which is observed under id 42.
            int callbackArg_0 = mboundView3.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemMaritalStatus = item.maritalStatus;
                if (itemMaritalStatus != null) {
                    itemMaritalStatus.setValue(Converter.toItem(item.getMaritalStatusList(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Selection changes in mboundView8 store the matching item of getTradingExperience
            // into year, which is observed under id 31.
            int callbackArg_0 = mboundView8.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemYear = item.year;
                if (itemYear != null) {
                    itemYear.setValue(Converter.toItem(item.getTradingExperience(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Selection changes in mboundView9 store the matching item of getOccupationList into
            // occupation, which is observed under id 14.
            int callbackArg_0 = mboundView9.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemOccupation = item.occupation;
                if (itemOccupation != null) {
                    itemOccupation.setValue(Converter.toItem(item.getOccupationList(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener natureBusinessandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of natureBusiness into natureOfBusiness, which is observed under id
            // 15, flag 0x8000.
            String callbackArg_0 = BindingAdapters.getText(natureBusiness);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemNatureOfBusiness = item.natureOfBusiness;
                if (itemNatureOfBusiness != null) {
                    itemNatureOfBusiness.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener networthDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of networthDate into netWorthDate as a plain string. Nothing in this
            // class parses or checks its format.
            String callbackArg_0 = BindingAdapters.getText(networthDate);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemNetWorthDate = item.netWorthDate;
                if (itemNetWorthDate != null) {
                    itemNetWorthDate.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener otherdesignationSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Selection changes in otherdesignationSpinner store the matching item of
            // getDesignationList into designation, which is observed under id 4.
            int callbackArg_0 = otherdesignationSpinner.getSelectedItemPosition();
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<TagData> itemDesignation = item.designation;
                if (itemDesignation != null) {
                    itemDesignation.setValue(Converter.toItem(item.getDesignationList(), callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener placeBirthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of placeBirth into placeOfBirth, which is observed under id 36.
            String callbackArg_0 = BindingAdapters.getText(placeBirth);
            CustJobViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemPlaceOfBirth = item.placeOfBirth;
                if (itemPlaceOfBirth != null) {
                    itemPlaceOfBirth.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an array of 50 slots. Tagged views land at the indexes used
     * below, and the three views in sViewsWithIds are found by R.id.
     */
    public FragmentOtherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and spreads its slots over the parent's fields and this class's
     * mboundView fields.
     */
    private FragmentOtherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 51 is the number of observed local fields, ids 0 through 50, matching the cases in
        // onFieldChange. The cast slots are the views the parent exposes, passed in the order its
        // constructor declares them.
        super(bindingComponent, root, 51
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (com.google.android.material.button.MaterialButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioGroup) bindings[48]
            );
        // Clears the tag that each bound view carried for mapBindings, so view tags start out
        // empty once mapping is done.
        this.actionEdit.setTag(null);
        this.edtCountry.setTag(null);
        this.edtEmpEstablishmentAddress.setTag(null);
        this.edtEmployerEstablishment.setTag(null);
        this.edtMothername.setTag(null);
        this.edtNetwort.setTag(null);
        this.edtOtherDestination.setTag(null);
        this.edtOtherSourceOfIncome.setTag(null);
        this.fatherName.setTag(null);
        this.maidenName.setTag(null);
        // Each mboundView field is taken from the slot with its own number, for example
        // mboundView18 from bindings[18].
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.textfield.TextInputLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatSpinner) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatSpinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatSpinner) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatSpinner) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.google.android.material.textfield.TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.google.android.material.textfield.TextInputLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (com.google.android.material.textfield.TextInputLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (com.google.android.material.textfield.TextInputLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.google.android.material.textfield.TextInputLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (com.google.android.material.textfield.TextInputLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatSpinner) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatSpinner) bindings[9];
        this.mboundView9.setTag(null);
        this.natureBusiness.setTag(null);
        this.networthDate.setTag(null);
        this.otherInfoBtn.setTag(null);
        this.otherdesignationSpinner.setTag(null);
        this.placeBirth.setTag(null);
        this.radioNo.setTag(null);
        this.radioYes.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 3);
        // The numbers 1, 2 and 3 are the source ids that _internalCallbackOnClick switches on.
        // mCallback33, with id 3, is the one that calls submit.
        mCallback31 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 2);
        // Schedules the first full bind. The watchers, item listeners and click callbacks are
        // attached only during that pass, so until executeBindings runs the views hold only their
        // layout state.
        invalidateAll();
    }

    /**
     * Marks only flag 51, which is part of every mask tested in executeBindings. The next pass
     * therefore recomputes every value and also runs the steps kept for a full invalidation:
     * installing listeners, choosing the mode-dependent resources and attaching click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Single-field bits set earlier are dropped, since flag
                // 51 covers all of them.
                mDirtyFlags = 0x8000000000000L;
                // mDirtyFlags_1 is cleared here and in executeBindings and set nowhere else in the
                // shown code. Because the constructor calls invalidateAll, its all-ones initial
                // value is already gone by the time construction finishes.
                mDirtyFlags_1 = 0x0L;
        }
        // Asks the base class to schedule executeBindings instead of updating the views right
        // away.
        requestRebind();
    }

    /**
     * Reports pending work while any bit in either word is set. Right after construction that
     * means flag 51 from invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.item. Any other id returns false and changes nothing, and a value of the
     * wrong type for BR.item fails in the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CustJobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CustJobViewModel Item) {
        // Registers the view model under local id 0 before storing it, so notifications from it
        // arrive at onChangeItem. Passing null removes the earlier registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Flag 0 is in every mask in executeBindings, so a new view model rereads every value,
            // moves every LiveData observer to the new instance and resets the spinner entries.
            // Watchers and click callbacks are not reattached; they read mItem when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its item property changed, apart from the view
        // rebind requested next.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Dispatches by local id. Each id is the first argument given to updateLiveDataRegistration in
     * executeBindings and equals the bit its handler sets; for example id 9 is gender, whose
     * handler ORs 0x200, which is 1<<9. An id outside 0 to 50 returns false, and a true result
     * makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CustJobViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsEditable((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemPlaceOfBirthError((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeItemIsMaidenNameVis((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemDesignation((MutableLiveData<TagData>) object, fieldId);
            case 5 :
                return onChangeItemProposedInvestment((MutableLiveData<TagData>) object, fieldId);
            case 6 :
                return onChangeItemNatureOfBusinessError((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeItemMotherName((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeItemIsEditableOccupation((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeItemGender((MutableLiveData<EGenderEnum>) object, fieldId);
            case 10 :
                return onChangeItemEmployerAddress((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeItemOtherSourceOfIncomeError((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeItemNetWorthDateError((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeItemEmployerAddressError((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeItemOccupation((MutableLiveData<TagData>) object, fieldId);
            case 15 :
                return onChangeItemNatureOfBusiness((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeItemIsFatherNameEditable((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeItemMotherNameError((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeItemAnnualSalaryRange((MutableLiveData<TagData>) object, fieldId);
            case 19 :
                return onChangeItemOtherDesignation((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeItemIsNatureOfBusinessVis((MutableLiveData<Boolean>) object, fieldId);
            case 21 :
                return onChangeItemOtherSourceOfIncome((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeItemIsPlaceOfBirthEditable((MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeItemEmployerNameOther((MutableLiveData<String>) object, fieldId);
            case 24 :
                return onChangeItemIsEditableOtherField((MutableLiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeItemIsOptedForNomination((MutableLiveData<Boolean>) object, fieldId);
            case 26 :
                return onChangeItemIsOtherDesignationVis((MutableLiveData<Boolean>) object, fieldId);
            case 27 :
                return onChangeItemIsOtherSourceOfIncomeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 28 :
                return onChangeItemIsDesignationVis((MutableLiveData<Boolean>) object, fieldId);
            case 29 :
                return onChangeItemIsOptionalFieldEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 30 :
                return onChangeItemEmployerNameOtherError((MutableLiveData<String>) object, fieldId);
            case 31 :
                return onChangeItemYear((MutableLiveData<TagData>) object, fieldId);
            case 32 :
                return onChangeItemIsCheckNominee((MutableLiveData<Boolean>) object, fieldId);
            case 33 :
                return onChangeItemMaidenNameError((MutableLiveData<String>) object, fieldId);
            case 34 :
                return onChangeItemMaidenName((MutableLiveData<String>) object, fieldId);
            case 35 :
                return onChangeItemOtherDesignationError((MutableLiveData<String>) object, fieldId);
            case 36 :
                return onChangeItemPlaceOfBirth((MutableLiveData<String>) object, fieldId);
            case 37 :
                return onChangeItemFatherName((MutableLiveData<String>) object, fieldId);
            case 38 :
                return onChangeItemIsEditableCountry((MutableLiveData<Boolean>) object, fieldId);
            case 39 :
                return onChangeItemIsEditableNominee((MutableLiveData<Boolean>) object, fieldId);
            case 40 :
                return onChangeItemNetWorth((MutableLiveData<String>) object, fieldId);
            case 41 :
                return onChangeItemIsEmployerAddressVisible((MutableLiveData<Boolean>) object, fieldId);
            case 42 :
                return onChangeItemMaritalStatus((MutableLiveData<TagData>) object, fieldId);
            case 43 :
                return onChangeItemNetWorthDate((MutableLiveData<String>) object, fieldId);
            case 44 :
                return onChangeItemAddMoreNominee((MutableLiveData<Boolean>) object, fieldId);
            case 45 :
                return onChangeItemIsGenderEditable((MutableLiveData<Boolean>) object, fieldId);
            case 46 :
                return onChangeItemIsOtherDesignationEnable((MutableLiveData<Boolean>) object, fieldId);
            case 47 :
                return onChangeItemIsEmployerVisible((MutableLiveData<Boolean>) object, fieldId);
            case 48 :
                return onChangeItemIncomeSource((MutableLiveData<TagData>) object, fieldId);
            case 49 :
                return onChangeItemNetWorthError((MutableLiveData<String>) object, fieldId);
            case 50 :
                return onChangeItemFatherNameError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) counts. A notification naming a single property
     * returns false, leaving the flags alone and requesting no rebind. Flag 0 makes the next pass
     * recompute everything.
     */
    private boolean onChangeItem(CustJobViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 (isEditable) re-enables or disables twelve views together: the employer address and
     * name fields, mother name, net worth, other source of income, maiden name, net worth date and
     * five of the spinners.
     */
    private boolean onChangeItemIsEditable(MutableLiveData<Boolean> ItemIsEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 re-runs only the error message on mboundView25.
     */
    private boolean onChangeItemPlaceOfBirthError(MutableLiveData<String> ItemPlaceOfBirthError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 recomputes the visibility of mboundView4 from isMaidenNameVis.
     */
    private boolean onChangeItemIsMaidenNameVis(MutableLiveData<Boolean> ItemIsMaidenNameVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 recomputes the selection of otherdesignationSpinner from designation and
     * getDesignationList.
     */
    private boolean onChangeItemDesignation(MutableLiveData<TagData> ItemDesignation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20 recomputes the selection of mboundView20 from proposedInvestment.
     */
    private boolean onChangeItemProposedInvestment(MutableLiveData<TagData> ItemProposedInvestment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40 pushes natureOfBusinessError to mboundView16.
     */
    private boolean onChangeItemNatureOfBusinessError(MutableLiveData<String> ItemNatureOfBusinessError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80 rewrites the text of edtMothername. This also happens after the inverse listener
     * stores what the user typed.
     */
    private boolean onChangeItemMotherName(MutableLiveData<String> ItemMotherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100 (isEditableOccupation) enables mboundView9, natureBusiness and
     * otherdesignationSpinner together.
     */
    private boolean onChangeItemIsEditableOccupation(MutableLiveData<Boolean> ItemIsEditableOccupation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200 recomputes the selection of mboundView2 through Converter.toInt against
     * getGenderList.
     */
    private boolean onChangeItemGender(MutableLiveData<EGenderEnum> ItemGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x400 rewrites the text of edtEmpEstablishmentAddress from employerAddress.
     */
    private boolean onChangeItemEmployerAddress(MutableLiveData<String> ItemEmployerAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800 pushes otherSourceOfIncomeError to mboundView23.
     */
    private boolean onChangeItemOtherSourceOfIncomeError(MutableLiveData<String> ItemOtherSourceOfIncomeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1000 pushes netWorthDateError to mboundView39.
     */
    private boolean onChangeItemNetWorthDateError(MutableLiveData<String> ItemNetWorthDateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000 pushes employerAddressError to mboundView43.
     */
    private boolean onChangeItemEmployerAddressError(MutableLiveData<String> ItemEmployerAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4000 recomputes the selection of mboundView9 from occupation.
     */
    private boolean onChangeItemOccupation(MutableLiveData<TagData> ItemOccupation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8000 rewrites the text of natureBusiness.
     */
    private boolean onChangeItemNatureOfBusiness(MutableLiveData<String> ItemNatureOfBusiness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10000 (isFatherNameEditable) is the only switch for the enabled state of fatherName.
     */
    private boolean onChangeItemIsFatherNameEditable(MutableLiveData<Boolean> ItemIsFatherNameEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20000 pushes motherNameError to mboundView35.
     */
    private boolean onChangeItemMotherNameError(MutableLiveData<String> ItemMotherNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40000 recomputes the selection of mboundView18 from annualSalaryRange.
     */
    private boolean onChangeItemAnnualSalaryRange(MutableLiveData<TagData> ItemAnnualSalaryRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80000 rewrites the text of edtOtherDestination.
     */
    private boolean onChangeItemOtherDesignation(MutableLiveData<String> ItemOtherDesignation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100000 shows or hides mboundView15 and mboundView16 together.
     */
    private boolean onChangeItemIsNatureOfBusinessVis(MutableLiveData<Boolean> ItemIsNatureOfBusinessVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200000 rewrites the text of edtOtherSourceOfIncome.
     */
    private boolean onChangeItemOtherSourceOfIncome(MutableLiveData<String> ItemOtherSourceOfIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x400000 (isPlaceOfBirthEditable) is the only switch for the enabled state of
     * placeBirth.
     */
    private boolean onChangeItemIsPlaceOfBirthEditable(MutableLiveData<Boolean> ItemIsPlaceOfBirthEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800000 rewrites the text of edtEmployerEstablishment from employerNameOther.
     */
    private boolean onChangeItemEmployerNameOther(MutableLiveData<String> ItemEmployerNameOther, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1000000 (isEditableOtherField) enables mboundView33, the toggle for the optional
     * fields.
     */
    private boolean onChangeItemIsEditableOtherField(MutableLiveData<Boolean> ItemIsEditableOtherField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000000 flips the nominee views: actionEdit shows while isOptedForNomination is true,
     * and mboundView27 and mboundView29 show while it is false.
     */
    private boolean onChangeItemIsOptedForNomination(MutableLiveData<Boolean> ItemIsOptedForNomination, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4000000 shows or hides mboundView12 and mboundView13 together.
     */
    private boolean onChangeItemIsOtherDesignationVis(MutableLiveData<Boolean> ItemIsOtherDesignationVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8000000 shows or hides mboundView22 and mboundView23 together.
     */
    private boolean onChangeItemIsOtherSourceOfIncomeVisible(MutableLiveData<Boolean> ItemIsOtherSourceOfIncomeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10000000 shows or hides mboundView10 and otherdesignationSpinner together.
     */
    private boolean onChangeItemIsDesignationVis(MutableLiveData<Boolean> ItemIsDesignationVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20000000 swaps the arrow icon on mboundView33 and shows or hides mboundView34.
     */
    private boolean onChangeItemIsOptionalFieldEnabled(MutableLiveData<Boolean> ItemIsOptionalFieldEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40000000 pushes employerNameOtherError to mboundView41.
     */
    private boolean onChangeItemEmployerNameOtherError(MutableLiveData<String> ItemEmployerNameOtherError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80000000, bit 31, recomputes the selection of mboundView8 from year.
     */
    private boolean onChangeItemYear(MutableLiveData<TagData> ItemYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100000000 sets whether radioNo is checked.
     */
    private boolean onChangeItemIsCheckNominee(MutableLiveData<Boolean> ItemIsCheckNominee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200000000 pushes maidenNameError to mboundView4.
     */
    private boolean onChangeItemMaidenNameError(MutableLiveData<String> ItemMaidenNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x400000000 rewrites the text of the maidenName field.
     */
    private boolean onChangeItemMaidenName(MutableLiveData<String> ItemMaidenName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800000000 pushes otherDesignationError to mboundView13.
     */
    private boolean onChangeItemOtherDesignationError(MutableLiveData<String> ItemOtherDesignationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1000000000 rewrites the text of placeBirth.
     */
    private boolean onChangeItemPlaceOfBirth(MutableLiveData<String> ItemPlaceOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000000000 rewrites the text of the fatherName field.
     */
    private boolean onChangeItemFatherName(MutableLiveData<String> ItemFatherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4000000000 (isEditableCountry) enables edtCountry. That field has no text binding in
     * this class.
     */
    private boolean onChangeItemIsEditableCountry(MutableLiveData<Boolean> ItemIsEditableCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8000000000 (isEditableNominee) enables actionEdit, mboundView29, radioNo and radioYes
     * together.
     */
    private boolean onChangeItemIsEditableNominee(MutableLiveData<Boolean> ItemIsEditableNominee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10000000000 rewrites the text of edtNetwort.
     */
    private boolean onChangeItemNetWorth(MutableLiveData<String> ItemNetWorth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20000000000 shows or hides mboundView43.
     */
    private boolean onChangeItemIsEmployerAddressVisible(MutableLiveData<Boolean> ItemIsEmployerAddressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40000000000 recomputes the selection of mboundView3 from maritalStatus.
     */
    private boolean onChangeItemMaritalStatus(MutableLiveData<TagData> ItemMaritalStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80000000000 rewrites the text of networthDate.
     */
    private boolean onChangeItemNetWorthDate(MutableLiveData<String> ItemNetWorthDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100000000000 shows or hides mboundView32, the add-nominee view.
     */
    private boolean onChangeItemAddMoreNominee(MutableLiveData<Boolean> ItemAddMoreNominee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200000000000 (isGenderEditable) enables mboundView2.
     */
    private boolean onChangeItemIsGenderEditable(MutableLiveData<Boolean> ItemIsGenderEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x400000000000 (isOtherDesignationEnable) enables edtOtherDestination.
     */
    private boolean onChangeItemIsOtherDesignationEnable(MutableLiveData<Boolean> ItemIsOtherDesignationEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800000000000 shows or hides mboundView41.
     */
    private boolean onChangeItemIsEmployerVisible(MutableLiveData<Boolean> ItemIsEmployerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1000000000000, bit 48, recomputes the selection of mboundView21 from incomeSource.
     */
    private boolean onChangeItemIncomeSource(MutableLiveData<TagData> ItemIncomeSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000000000000 pushes netWorthError to mboundView37.
     */
    private boolean onChangeItemNetWorthError(MutableLiveData<String> ItemNetWorthError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4000000000000, bit 50, the highest field bit, pushes fatherNameError to mboundView6.
     */
    private boolean onChangeItemFatherNameError(MutableLiveData<String> ItemFatherNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every value whose flags are set and refreshes the
     * LiveData registrations; then it applies those values to the views. An apply step runs only
     * when the step that computes its value ran too, so the initial values of the locals below
     * never reach a view.
     */
    @Override
    public void executeBindings() {
        // Takes a copy of the flags and clears both words under the lock. A change that arrives
        // while the views are being updated then sets fresh bits and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads mItem once, so the whole pass works against a single view model even if setItem
        // runs at the same time.
        CustJobViewModel item = mItem;
        int itemIsEmployerVisibleViewVISIBLEViewGONE = 0;
        String itemNetWorthErrorGetValue = null;
        int itemGenderPosition = 0;
        String itemPlaceOfBirthErrorGetValue = null;
        int itemYearPosition = 0;
        int itemMaritalStatusPosition = 0;
        int itemIsMaidenNameVisViewVISIBLEViewGONE = 0;
        int itemAnnualSalaryRangePosition = 0;
        int itemDesignationPosition = 0;
        List proposedInvestmentList = null;
        int itemProposedInvestmentPosition = 0;
        String itemEmployerAddressGetValue = null;
        String itemOtherSourceOfIncomeErrorGetValue = null;
        String itemNetWorthDateErrorGetValue = null;
        String itemEmployerAddressErrorGetValue = null;
        List<ObjectionMessage> itemStepperObjectionMessages = null;
        int itemOccupationPosition = 0;
        String itemNatureOfBusinessGetValue = null;
        boolean itemIsFatherNameEditableGetValue = false;
        String itemMotherNameErrorGetValue = null;
        boolean itemIsPlaceOfBirthEditableGetValue = false;
        boolean itemIsEditableOtherFieldGetValue = false;
        int itemIsOptedForNominationViewVISIBLEViewGONE = 0;
        int itemIsOptedForNominationViewGONEViewVISIBLE = 0;
        int itemStepperShowMessageViewViewVISIBLEViewGONE = 0;
        int itemIncomeSourcePosition = 0;
        int itemIsOptionalFieldEnabledViewVISIBLEViewGONE = 0;
        String itemEmployerNameOtherErrorGetValue = null;
        boolean itemIsCheckNomineeGetValue = false;
        String itemMaidenNameErrorGetValue = null;
        String itemMaidenNameGetValue = null;
        String itemOtherDesignationErrorGetValue = null;
        String itemPlaceOfBirthGetValue = null;
        int itemIsEmployerAddressVisibleViewVISIBLEViewGONE = 0;
        String itemNetWorthDateGetValue = null;
        Drawable itemIsOptionalFieldEnabledDrawable = null;
        int itemAddMoreNomineeViewVISIBLEViewGONE = 0;
        boolean itemIsGenderEditableGetValue = false;
        String itemFatherNameErrorGetValue = null;
        List itemGetTradingExperience = null;
        List maritalStatusList = null;
        List annualIncomeOptions = null;
        String itemMotherNameGetValue = null;
        List itemGetGenderList = null;
        List designationList = null;
        String itemNatureOfBusinessErrorGetValue = null;
        List itemGetOccupationList = null;
        List incomeSourceList = null;
        boolean itemIsEditableCountryGetValue = false;
        boolean itemIsEditableNomineeGetValue = false;
        boolean itemIsEditableGetValue = false;
        String itemEmployerNameOtherGetValue = null;
        String itemOtherSourceOfIncomeGetValue = null;
        String itemOtherDesignationGetValue = null;
        String itemFatherNameGetValue = null;
        boolean itemIsOtherDesignationEnableGetValue = false;
        String itemNetWorthGetValue = null;
        int itemIsDesignationVisViewVISIBLEViewGONE = 0;
        int itemIsOtherDesignationVisViewVISIBLEViewGONE = 0;
        int itemIsNatureOfBusinessVisViewVISIBLEViewGONE = 0;
        int itemIsOtherSourceOfIncomeVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsEditableOccupationGetValue = false;
        String itemProposedInvestmentTitle = null;
        Drawable mboundView32Drawable = null;
        Drawable radioNoDrawable = null;
        Drawable radioYesDrawable = null;

        // 0xfffffffffffffL covers bits 0 through 51, every flag in the mapping. When none is set,
        // no value is recomputed and none of the apply steps below fire either.
        if ((dirtyFlags & 0xfffffffffffffL) != 0) {

            // Mask 0x8000000000201 is flags 51, 9 and 0: a full invalidation, a new item or a
            // gender change. Every later mask follows this pattern of flag 51, flag 0 and the
            // field's own bit.
            if ((dirtyFlags & 0x8000000000201L) != 0) {
                LiveData<EGenderEnum> itemGender = null;
                if (item != null) {
                    // read item.getGenderList()
                    itemGetGenderList = item.getGenderList();
                    // read item.gender
                    itemGender = item.gender;
                }
                // Registers even when itemGender is null. That replaces any observer held under id
                // 9 for an earlier view model, so the old LiveData stops triggering this binding.
                updateLiveDataRegistration(9, itemGender);
                // Converter.toInt gets the list and the current value. Its result becomes the
                // selection applied to mboundView2, which is the reverse of Converter.toItem in
                // the inverse listener.
                itemGenderPosition = Converter.toInt(itemGetGenderList, itemGender != null ? itemGender.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000003L) != 0) {
                LiveData<Boolean> itemIsEditable = null;
                if (item != null) {
                    // read item.isEditable
                    itemIsEditable = item.isEditable;
                }
                updateLiveDataRegistration(1, itemIsEditable);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // isEditable leaves the twelve fields it controls disabled.
                itemIsEditableGetValue = ViewDataBinding.safeUnbox(itemIsEditable != null ? itemIsEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000005L) != 0) {
                LiveData<String> itemPlaceOfBirthError = null;
                if (item != null) {
                    itemPlaceOfBirthError = item.placeOfBirthError;
                }
                updateLiveDataRegistration(2, itemPlaceOfBirthError);
                // A null error string is passed on unchanged, to be handed to
                // CommonViewModel.setErrorMessage for mboundView25.
                itemPlaceOfBirthErrorGetValue = itemPlaceOfBirthError != null ? itemPlaceOfBirthError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000080000001L) != 0) {
                LiveData<TagData> itemYear = null;
                if (item != null) {
                    itemGetTradingExperience = item.getTradingExperience();
                    itemYear = item.year;
                }
                // Id 31 matches bit 31 (0x80000000) in this block's mask, which is how a change to
                // year leads back here.
                updateLiveDataRegistration(31, itemYear);
                // The option list comes from getTradingExperience, although the LiveData that
                // holds the choice is year.
                itemYearPosition = Converter.toInt(itemGetTradingExperience, itemYear != null ? itemYear.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000009L) != 0) {
                LiveData<Boolean> itemIsMaidenNameVis = null;
                if (item != null) {
                    itemIsMaidenNameVis = item.isMaidenNameVis;
                }
                updateLiveDataRegistration(3, itemIsMaidenNameVis);
                // Only a true isMaidenNameVis shows mboundView4; a null or false value gives
                // View.GONE, which also removes the view from layout.
                itemIsMaidenNameVisViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemIsMaidenNameVis != null ? itemIsMaidenNameVis.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8040000000001L) != 0) {
                LiveData<TagData> itemMaritalStatus = null;
                if (item != null) {
                    maritalStatusList = item.getMaritalStatusList();
                    itemMaritalStatus = item.maritalStatus;
                }
                updateLiveDataRegistration(42, itemMaritalStatus);
                // Converter.toInt is called with null arguments when there is no view model, and
                // its result is still applied as the selection of mboundView3.
                itemMaritalStatusPosition = Converter.toInt(maritalStatusList, itemMaritalStatus != null ? itemMaritalStatus.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000040001L) != 0) {
                LiveData<TagData> itemAnnualSalaryRange = null;
                if (item != null) {
                    annualIncomeOptions = item.getAnnualIncomeOptions();
                    itemAnnualSalaryRange = item.annualSalaryRange;
                }
                updateLiveDataRegistration(18, itemAnnualSalaryRange);
                // The income options list is kept for setEntries in the flag-0 apply step, and the
                // position computed from it is used as the selection of mboundView18.
                itemAnnualSalaryRangePosition = Converter.toInt(annualIncomeOptions, itemAnnualSalaryRange != null ? itemAnnualSalaryRange.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000011L) != 0) {
                LiveData<TagData> itemDesignation = null;
                if (item != null) {
                    itemDesignation = item.designation;
                    designationList = item.getDesignationList();
                }
                updateLiveDataRegistration(4, itemDesignation);
                // designationList feeds both this position and the entries of
                // otherdesignationSpinner, so both come from one call to getDesignationList.
                itemDesignationPosition = Converter.toInt(designationList, itemDesignation != null ? itemDesignation.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000021L) != 0) {
                LiveData<TagData> itemProposedInvestment = null;
                if (item != null) {
                    itemProposedInvestment = item.proposedInvestment;
                    proposedInvestmentList = item.getProposedInvestmentList();
                }
                updateLiveDataRegistration(5, itemProposedInvestment);
                // proposedInvestmentList is read here and reused later for setEntries on
                // mboundView20.
                itemProposedInvestmentPosition = Converter.toInt(proposedInvestmentList, itemProposedInvestment != null ? itemProposedInvestment.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000041L) != 0) {
                LiveData<String> itemNatureOfBusinessError = null;
                if (item != null) {
                    itemNatureOfBusinessError = item.natureOfBusinessError;
                }
                updateLiveDataRegistration(6, itemNatureOfBusinessError);
                // Error values are plain strings; a null value is handed to
                // CommonViewModel.setErrorMessage as it is.
                itemNatureOfBusinessErrorGetValue = itemNatureOfBusinessError != null ? itemNatureOfBusinessError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000000081L) != 0) {
                LiveData<String> itemMotherName = null;
                if (item != null) {
                    itemMotherName = item.motherName;
                }
                updateLiveDataRegistration(7, itemMotherName);
                itemMotherNameGetValue = itemMotherName != null ? itemMotherName.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000000101L) != 0) {
                LiveData<Boolean> itemIsEditableOccupation = null;
                if (item != null) {
                    itemIsEditableOccupation = item.isEditableOccupation;
                }
                updateLiveDataRegistration(8, itemIsEditableOccupation);
                // This one value controls three views: the occupation spinner, natureBusiness and
                // otherdesignationSpinner.
                itemIsEditableOccupationGetValue = ViewDataBinding.safeUnbox(itemIsEditableOccupation != null ? itemIsEditableOccupation.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000401L) != 0) {
                LiveData<String> itemEmployerAddress = null;
                if (item != null) {
                    itemEmployerAddress = item.employerAddress;
                }
                updateLiveDataRegistration(10, itemEmployerAddress);
                // A null employerAddress or a null value gives null, which is then passed to
                // BindingAdapters.setText.
                itemEmployerAddressGetValue = itemEmployerAddress != null ? itemEmployerAddress.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000000801L) != 0) {
                LiveData<String> itemOtherSourceOfIncomeError = null;
                if (item != null) {
                    itemOtherSourceOfIncomeError = item.otherSourceOfIncomeError;
                }
                updateLiveDataRegistration(11, itemOtherSourceOfIncomeError);
                itemOtherSourceOfIncomeErrorGetValue = itemOtherSourceOfIncomeError != null ? itemOtherSourceOfIncomeError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000001001L) != 0) {
                LiveData<String> itemNetWorthDateError = null;
                if (item != null) {
                    itemNetWorthDateError = item.netWorthDateError;
                }
                updateLiveDataRegistration(12, itemNetWorthDateError);
                itemNetWorthDateErrorGetValue = itemNetWorthDateError != null ? itemNetWorthDateError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000002001L) != 0) {
                LiveData<String> itemEmployerAddressError = null;
                if (item != null) {
                    itemEmployerAddressError = item.employerAddressError;
                }
                updateLiveDataRegistration(13, itemEmployerAddressError);
                itemEmployerAddressErrorGetValue = itemEmployerAddressError != null ? itemEmployerAddressError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000004001L) != 0) {
                LiveData<TagData> itemOccupation = null;
                if (item != null) {
                    itemOccupation = item.occupation;
                    itemGetOccupationList = item.getOccupationList();
                }
                updateLiveDataRegistration(14, itemOccupation);
                // The occupation position is taken against getOccupationList, the same list later
                // set as the entries of mboundView9.
                itemOccupationPosition = Converter.toInt(itemGetOccupationList, itemOccupation != null ? itemOccupation.getValue() : null);
            }
            // Runs only on flag 0 or flag 51. stepper is a plain field, not LiveData, so a change
            // inside it shows up only after setItem or invalidateAll.
            if ((dirtyFlags & 0x8000000000001L) != 0) {
                ApplicationStepper itemStepper = null;
                boolean itemStepperShowMessageView = false;
                if (item != null) {
                    // read item.stepper
                    itemStepper = item.stepper;
                }
                // With a null stepper the message list stays null and showMessageView counts as
                // false, so mboundView1 is hidden.
                if (itemStepper != null) {
                    itemStepperObjectionMessages = itemStepper.getObjectionMessages();
                    itemStepperShowMessageView = itemStepper.showMessageView();
                }
                itemStepperShowMessageViewViewVISIBLEViewGONE = itemStepperShowMessageView ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000000008001L) != 0) {
                LiveData<String> itemNatureOfBusiness = null;
                if (item != null) {
                    itemNatureOfBusiness = item.natureOfBusiness;
                }
                updateLiveDataRegistration(15, itemNatureOfBusiness);
                itemNatureOfBusinessGetValue = itemNatureOfBusiness != null ? itemNatureOfBusiness.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000010001L) != 0) {
                LiveData<Boolean> itemIsFatherNameEditable = null;
                if (item != null) {
                    itemIsFatherNameEditable = item.isFatherNameEditable;
                }
                updateLiveDataRegistration(16, itemIsFatherNameEditable);
                // This value is applied only to fatherName's enabled state and does not depend on
                // isEditable.
                itemIsFatherNameEditableGetValue = ViewDataBinding.safeUnbox(itemIsFatherNameEditable != null ? itemIsFatherNameEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000020001L) != 0) {
                LiveData<String> itemMotherNameError = null;
                if (item != null) {
                    itemMotherNameError = item.motherNameError;
                }
                updateLiveDataRegistration(17, itemMotherNameError);
                itemMotherNameErrorGetValue = itemMotherNameError != null ? itemMotherNameError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000080001L) != 0) {
                LiveData<String> itemOtherDesignation = null;
                if (item != null) {
                    itemOtherDesignation = item.otherDesignation;
                }
                updateLiveDataRegistration(19, itemOtherDesignation);
                itemOtherDesignationGetValue = itemOtherDesignation != null ? itemOtherDesignation.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000100001L) != 0) {
                LiveData<Boolean> itemIsNatureOfBusinessVis = null;
                if (item != null) {
                    itemIsNatureOfBusinessVis = item.isNatureOfBusinessVis;
                }
                updateLiveDataRegistration(20, itemIsNatureOfBusinessVis);
                // Converts the Boolean to View.VISIBLE or View.GONE once; the same int is then
                // applied to two views.
                itemIsNatureOfBusinessVisViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemIsNatureOfBusinessVis != null ? itemIsNatureOfBusinessVis.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000000200001L) != 0) {
                LiveData<String> itemOtherSourceOfIncome = null;
                if (item != null) {
                    itemOtherSourceOfIncome = item.otherSourceOfIncome;
                }
                updateLiveDataRegistration(21, itemOtherSourceOfIncome);
                itemOtherSourceOfIncomeGetValue = itemOtherSourceOfIncome != null ? itemOtherSourceOfIncome.getValue() : null;
            }
            if ((dirtyFlags & 0x8000000400001L) != 0) {
                LiveData<Boolean> itemIsPlaceOfBirthEditable = null;
                if (item != null) {
                    itemIsPlaceOfBirthEditable = item.isPlaceOfBirthEditable;
                }
                updateLiveDataRegistration(22, itemIsPlaceOfBirthEditable);
                itemIsPlaceOfBirthEditableGetValue = ViewDataBinding.safeUnbox(itemIsPlaceOfBirthEditable != null ? itemIsPlaceOfBirthEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000800001L) != 0) {
                LiveData<String> itemEmployerNameOther = null;
                if (item != null) {
                    itemEmployerNameOther = item.employerNameOther;
                }
                updateLiveDataRegistration(23, itemEmployerNameOther);
                itemEmployerNameOtherGetValue = itemEmployerNameOther != null ? itemEmployerNameOther.getValue() : null;
            }
            if ((dirtyFlags & 0x8000001000001L) != 0) {
                LiveData<Boolean> itemIsEditableOtherField = null;
                if (item != null) {
                    itemIsEditableOtherField = item.isEditableOtherField;
                }
                updateLiveDataRegistration(24, itemIsEditableOtherField);
                itemIsEditableOtherFieldGetValue = ViewDataBinding.safeUnbox(itemIsEditableOtherField != null ? itemIsEditableOtherField.getValue() : null);
            }
            if ((dirtyFlags & 0x8000002000001L) != 0) {
                LiveData<Boolean> itemIsOptedForNomination = null;
                if (item != null) {
                    itemIsOptedForNomination = item.isOptedForNomination;
                }
                updateLiveDataRegistration(25, itemIsOptedForNomination);
                // One read feeds two opposite visibilities, so the nominee edit action and the
                // opt-in views are never shown together.
                boolean itemIsOptedForNominationGetValue = ViewDataBinding.safeUnbox(itemIsOptedForNomination != null ? itemIsOptedForNomination.getValue() : null);
                itemIsOptedForNominationViewVISIBLEViewGONE = itemIsOptedForNominationGetValue ? View.VISIBLE : View.GONE;
                // The reverse mapping: true gives GONE, and false or null gives VISIBLE to
                // mboundView27 and mboundView29.
                itemIsOptedForNominationViewGONEViewVISIBLE = itemIsOptedForNominationGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x9000000000001L) != 0) {
                LiveData<TagData> itemIncomeSource = null;
                if (item != null) {
                    incomeSourceList = item.getIncomeSourceList();
                    itemIncomeSource = item.incomeSource;
                }
                updateLiveDataRegistration(48, itemIncomeSource);
                // incomeSourceList is read in this block because its mask, flag 48 plus flags 51
                // and 0, covers every pass in which the entries are set.
                itemIncomeSourcePosition = Converter.toInt(incomeSourceList, itemIncomeSource != null ? itemIncomeSource.getValue() : null);
            }
            if ((dirtyFlags & 0x8000004000001L) != 0) {
                LiveData<Boolean> itemIsOtherDesignationVis = null;
                if (item != null) {
                    itemIsOtherDesignationVis = item.isOtherDesignationVis;
                }
                updateLiveDataRegistration(26, itemIsOtherDesignationVis);
                itemIsOtherDesignationVisViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemIsOtherDesignationVis != null ? itemIsOtherDesignationVis.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000008000001L) != 0) {
                LiveData<Boolean> itemIsOtherSourceOfIncomeVisible = null;
                if (item != null) {
                    itemIsOtherSourceOfIncomeVisible = item.isOtherSourceOfIncomeVisible;
                }
                updateLiveDataRegistration(27, itemIsOtherSourceOfIncomeVisible);
                boolean itemIsOtherSourceOfIncomeVisibleGetValue = ViewDataBinding.safeUnbox(itemIsOtherSourceOfIncomeVisible != null ? itemIsOtherSourceOfIncomeVisible.getValue() : null);
                if ((dirtyFlags & 0x8000008000001L) != 0) {
                    if (itemIsOtherSourceOfIncomeVisibleGetValue) {
                        dirtyFlags |= 144115188075855872L;
                    }
                    else {
                        dirtyFlags |= 72057594037927936L;
                    }
                }
                // A single value drives both mboundView22 and mboundView23.
                itemIsOtherSourceOfIncomeVisibleViewVISIBLEViewGONE = itemIsOtherSourceOfIncomeVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000010000001L) != 0) {
                LiveData<Boolean> itemIsDesignationVis = null;
                if (item != null) {
                    itemIsDesignationVis = item.isDesignationVis;
                }
                updateLiveDataRegistration(28, itemIsDesignationVis);
                itemIsDesignationVisViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemIsDesignationVis != null ? itemIsDesignationVis.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000020000001L) != 0) {
                LiveData<Boolean> itemIsOptionalFieldEnabled = null;
                if (item != null) {
                    itemIsOptionalFieldEnabled = item.isOptionalFieldEnabled;
                }
                updateLiveDataRegistration(29, itemIsOptionalFieldEnabled);
                // One read decides both the arrow drawable on mboundView33 and the visibility of
                // mboundView34, so the icon and the section stay in step.
                boolean itemIsOptionalFieldEnabledGetValue = ViewDataBinding.safeUnbox(itemIsOptionalFieldEnabled != null ? itemIsOptionalFieldEnabled.getValue() : null);
                if ((dirtyFlags & 0x8000020000001L) != 0) {
                    if (itemIsOptionalFieldEnabledGetValue) {
                        dirtyFlags |= 9007199254740992L;
                    }
                    else {
                        dirtyFlags |= 4503599627370496L;
                    }
                }
                // up arrow while the optional fields are shown, down arrow while they are hidden
                itemIsOptionalFieldEnabledDrawable = BindingUtils.getDrawable(this.mboundView33.getContext(), itemIsOptionalFieldEnabledGetValue ? R.drawable.ic_up_arrow : R.drawable.ic_green_down_icon);
                // While the optional section is hidden it is GONE, not INVISIBLE, so it takes up
                // no space.
                itemIsOptionalFieldEnabledViewVISIBLEViewGONE = itemIsOptionalFieldEnabledGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000040000001L) != 0) {
                LiveData<String> itemEmployerNameOtherError = null;
                if (item != null) {
                    itemEmployerNameOtherError = item.employerNameOtherError;
                }
                updateLiveDataRegistration(30, itemEmployerNameOtherError);
                itemEmployerNameOtherErrorGetValue = itemEmployerNameOtherError != null ? itemEmployerNameOtherError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000100000001L) != 0) {
                LiveData<Boolean> itemIsCheckNominee = null;
                if (item != null) {
                    itemIsCheckNominee = item.isCheckNominee;
                }
                updateLiveDataRegistration(32, itemIsCheckNominee);
                // The value goes only to radioNo's checked state; radioYes receives no checked
                // binding here.
                itemIsCheckNomineeGetValue = ViewDataBinding.safeUnbox(itemIsCheckNominee != null ? itemIsCheckNominee.getValue() : null);
            }
            if ((dirtyFlags & 0x8000200000001L) != 0) {
                LiveData<String> itemMaidenNameError = null;
                if (item != null) {
                    itemMaidenNameError = item.maidenNameError;
                }
                updateLiveDataRegistration(33, itemMaidenNameError);
                itemMaidenNameErrorGetValue = itemMaidenNameError != null ? itemMaidenNameError.getValue() : null;
            }
            if ((dirtyFlags & 0x8000400000001L) != 0) {
                LiveData<String> itemMaidenName = null;
                if (item != null) {
                    itemMaidenName = item.maidenName;
                }
                updateLiveDataRegistration(34, itemMaidenName);
                itemMaidenNameGetValue = itemMaidenName != null ? itemMaidenName.getValue() : null;
            }
            if ((dirtyFlags & 0x8000800000001L) != 0) {
                LiveData<String> itemOtherDesignationError = null;
                if (item != null) {
                    itemOtherDesignationError = item.otherDesignationError;
                }
                updateLiveDataRegistration(35, itemOtherDesignationError);
                itemOtherDesignationErrorGetValue = itemOtherDesignationError != null ? itemOtherDesignationError.getValue() : null;
            }
            if ((dirtyFlags & 0x8001000000001L) != 0) {
                LiveData<String> itemPlaceOfBirth = null;
                if (item != null) {
                    itemPlaceOfBirth = item.placeOfBirth;
                }
                updateLiveDataRegistration(36, itemPlaceOfBirth);
                itemPlaceOfBirthGetValue = itemPlaceOfBirth != null ? itemPlaceOfBirth.getValue() : null;
            }
            if ((dirtyFlags & 0x8002000000001L) != 0) {
                LiveData<String> itemFatherName = null;
                if (item != null) {
                    itemFatherName = item.fatherName;
                }
                updateLiveDataRegistration(37, itemFatherName);
                itemFatherNameGetValue = itemFatherName != null ? itemFatherName.getValue() : null;
            }
            if ((dirtyFlags & 0x8004000000001L) != 0) {
                LiveData<Boolean> itemIsEditableCountry = null;
                if (item != null) {
                    itemIsEditableCountry = item.isEditableCountry;
                }
                updateLiveDataRegistration(38, itemIsEditableCountry);
                // Applied only to edtCountry's enabled state.
                itemIsEditableCountryGetValue = ViewDataBinding.safeUnbox(itemIsEditableCountry != null ? itemIsEditableCountry.getValue() : null);
            }
            if ((dirtyFlags & 0x8008000000001L) != 0) {
                LiveData<Boolean> itemIsEditableNominee = null;
                if (item != null) {
                    itemIsEditableNominee = item.isEditableNominee;
                }
                updateLiveDataRegistration(39, itemIsEditableNominee);
                // One value controls the enabled state of four nominee views.
                itemIsEditableNomineeGetValue = ViewDataBinding.safeUnbox(itemIsEditableNominee != null ? itemIsEditableNominee.getValue() : null);
            }
            if ((dirtyFlags & 0x8010000000001L) != 0) {
                LiveData<String> itemNetWorth = null;
                if (item != null) {
                    itemNetWorth = item.netWorth;
                }
                updateLiveDataRegistration(40, itemNetWorth);
                itemNetWorthGetValue = itemNetWorth != null ? itemNetWorth.getValue() : null;
            }
            if ((dirtyFlags & 0x8020000000001L) != 0) {
                LiveData<Boolean> itemIsEmployerAddressVisible = null;
                if (item != null) {
                    itemIsEmployerAddressVisible = item.isEmployerAddressVisible;
                }
                updateLiveDataRegistration(41, itemIsEmployerAddressVisible);
                // A null or false isEmployerAddressVisible hides mboundView43 along with its error
                // message.
                itemIsEmployerAddressVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemIsEmployerAddressVisible != null ? itemIsEmployerAddressVisible.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8080000000001L) != 0) {
                LiveData<String> itemNetWorthDate = null;
                if (item != null) {
                    itemNetWorthDate = item.netWorthDate;
                }
                updateLiveDataRegistration(43, itemNetWorthDate);
                itemNetWorthDateGetValue = itemNetWorthDate != null ? itemNetWorthDate.getValue() : null;
            }
            if ((dirtyFlags & 0x8100000000001L) != 0) {
                LiveData<Boolean> itemAddMoreNominee = null;
                if (item != null) {
                    itemAddMoreNominee = item.addMoreNominee;
                }
                updateLiveDataRegistration(44, itemAddMoreNominee);
                boolean itemAddMoreNomineeGetValue = ViewDataBinding.safeUnbox(itemAddMoreNominee != null ? itemAddMoreNominee.getValue() : null);
                if ((dirtyFlags & 0x8100000000001L) != 0) {
                    if (itemAddMoreNomineeGetValue) {
                        dirtyFlags |= Long.MIN_VALUE;
                    }
                    else {
                        dirtyFlags |= 4611686018427387904L;
                    }
                }
                // Controls only the visibility of mboundView32. Its click callback stays attached
                // and calls openNominee whenever the view is visible and clicked.
                itemAddMoreNomineeViewVISIBLEViewGONE = itemAddMoreNomineeGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8200000000001L) != 0) {
                LiveData<Boolean> itemIsGenderEditable = null;
                if (item != null) {
                    itemIsGenderEditable = item.isGenderEditable;
                }
                updateLiveDataRegistration(45, itemIsGenderEditable);
                // Kept apart from isEditable, so gender can be locked while the other spinners
                // stay editable, or the other way round.
                itemIsGenderEditableGetValue = ViewDataBinding.safeUnbox(itemIsGenderEditable != null ? itemIsGenderEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x8400000000001L) != 0) {
                LiveData<Boolean> itemIsOtherDesignationEnable = null;
                if (item != null) {
                    itemIsOtherDesignationEnable = item.isOtherDesignationEnable;
                }
                updateLiveDataRegistration(46, itemIsOtherDesignationEnable);
                // Affects only edtOtherDestination, which isEditable does not control.
                itemIsOtherDesignationEnableGetValue = ViewDataBinding.safeUnbox(itemIsOtherDesignationEnable != null ? itemIsOtherDesignationEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x8800000000001L) != 0) {
                LiveData<Boolean> itemIsEmployerVisible = null;
                if (item != null) {
                    itemIsEmployerVisible = item.isEmployerVisible;
                }
                updateLiveDataRegistration(47, itemIsEmployerVisible);
                boolean itemIsEmployerVisibleGetValue = ViewDataBinding.safeUnbox(itemIsEmployerVisible != null ? itemIsEmployerVisible.getValue() : null);
                if ((dirtyFlags & 0x8800000000001L) != 0) {
                    if (itemIsEmployerVisibleGetValue) {
                        dirtyFlags |= 36028797018963968L;
                    }
                    else {
                        dirtyFlags |= 18014398509481984L;
                    }
                }
                // Applied only to mboundView41; the employer address container has its own flag,
                // 41.
                itemIsEmployerVisibleViewVISIBLEViewGONE = itemIsEmployerVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa000000000001L) != 0) {
                LiveData<String> itemNetWorthError = null;
                if (item != null) {
                    itemNetWorthError = item.netWorthError;
                }
                updateLiveDataRegistration(49, itemNetWorthError);
                // Mask 0xa000000000001 is flags 51, 49 and 0.
                itemNetWorthErrorGetValue = itemNetWorthError != null ? itemNetWorthError.getValue() : null;
            }
            if ((dirtyFlags & 0xc000000000001L) != 0) {
                LiveData<String> itemFatherNameError = null;
                if (item != null) {
                    itemFatherNameError = item.fatherNameError;
                }
                updateLiveDataRegistration(50, itemFatherNameError);
                // Mask 0xc000000000001 is flags 51, 50 and 0.
                itemFatherNameErrorGetValue = itemFatherNameError != null ? itemFatherNameError.getValue() : null;
            }
        }
        // Runs only on a full invalidation. isEspresso chooses the title and the add-nominee and
        // radio drawables, so a change of mode reaches the views only after invalidateAll, not
        // after setItem.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            // read DIY.getInstance().isEspresso()
            boolean DIYGetInstanceIsEspresso = DIY.getInstance().isEspresso();
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                if (DIYGetInstanceIsEspresso) {
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags |= 2305843009213693952L;
                }
                else {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags |= 1152921504606846976L;
                }
            }
            // Looks up the string through mboundView19's resources. It is applied in the flag-51
            // step below, which is the only step that sets mboundView19.
            itemProposedInvestmentTitle = this.mboundView19.getResources().getString(DIYGetInstanceIsEspresso ? R.string.uao_proposedinv_espresso_title : R.string.uao_proposedinv_title);
            // BindingUtils.getDrawable resolves each drawable with the context of the view that
            // will show it.
            mboundView32Drawable = BindingUtils.getDrawable(this.mboundView32.getContext(), DIYGetInstanceIsEspresso ? R.drawable.icon_add_nominee : R.drawable.ic_sk_addmore);
            // radioNo and radioYes always receive the same button drawable, chosen by the same
            // mode check.
            radioNoDrawable = BindingUtils.getDrawable(this.radioNo.getContext(), DIYGetInstanceIsEspresso ? R.drawable.espresso_radio_check_uncheck : R.drawable.sk_radio_check_uncheck);
            radioYesDrawable = BindingUtils.getDrawable(this.radioYes.getContext(), DIYGetInstanceIsEspresso ? R.drawable.espresso_radio_check_uncheck : R.drawable.sk_radio_check_uncheck);
        }
        // batch finished
        if ((dirtyFlags & 0x8008000000001L) != 0) {
            // Enables or disables the nominee edit action, the opt-in container and both radio
            // buttons as a group.
            this.actionEdit.setEnabled(itemIsEditableNomineeGetValue);
            this.mboundView29.setEnabled(itemIsEditableNomineeGetValue);
            this.radioNo.setEnabled(itemIsEditableNomineeGetValue);
            this.radioYes.setEnabled(itemIsEditableNomineeGetValue);
        }
        if ((dirtyFlags & 0x8000002000001L) != 0) {
            // actionEdit is visible while the user has opted for nomination, and the two opt-in
            // views take its place otherwise.
            this.actionEdit.setVisibility(itemIsOptedForNominationViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(itemIsOptedForNominationViewGONEViewVISIBLE);
            this.mboundView29.setVisibility(itemIsOptedForNominationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8004000000001L) != 0) {
            // edtCountry only has its enabled state bound; its text is not set from the view model
            // here.
            this.edtCountry.setEnabled(itemIsEditableCountryGetValue);
        }
        if ((dirtyFlags & 0x8000000000401L) != 0) {
            // The display half of the two-way binding for the employer address; its watcher is
            // installed in the flag-51 step.
            BindingAdapters.setText(this.edtEmpEstablishmentAddress, itemEmployerAddressGetValue);
        }
        if ((dirtyFlags & 0x8000000000003L) != 0) {
            // fatherName, placeBirth, natureBusiness, edtOtherDestination, edtCountry and
            // mboundView2 are missing from this group; each has its own flag.
            this.edtEmpEstablishmentAddress.setEnabled(itemIsEditableGetValue);
            this.edtEmployerEstablishment.setEnabled(itemIsEditableGetValue);
            this.edtMothername.setEnabled(itemIsEditableGetValue);
            this.edtNetwort.setEnabled(itemIsEditableGetValue);
            this.edtOtherSourceOfIncome.setEnabled(itemIsEditableGetValue);
            this.maidenName.setEnabled(itemIsEditableGetValue);
            this.mboundView18.setEnabled(itemIsEditableGetValue);
            this.mboundView20.setEnabled(itemIsEditableGetValue);
            this.mboundView21.setEnabled(itemIsEditableGetValue);
            this.mboundView3.setEnabled(itemIsEditableGetValue);
            this.mboundView8.setEnabled(itemIsEditableGetValue);
            this.networthDate.setEnabled(itemIsEditableGetValue);
        }
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            // The watchers are installed only on flag 51. Their handlers read mItem when they
            // fire, so switching view models through setItem needs no reinstall.
            BindingAdapters.setTextWatcher(this.edtEmpEstablishmentAddress, null, edtEmpEstablishmentAddressandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.edtEmployerEstablishment, null, edtEmployerEstablishmentandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.edtMothername, null, edtMothernameandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.edtNetwort, null, edtNetwortandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.edtOtherDestination, null, edtOtherDestinationandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.edtOtherSourceOfIncome, null, edtOtherSourceOfIncomeandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.fatherName, null, fatherNameandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.maidenName, null, maidenNameandroidTextAttrChanged);
            // AdapterViewBindingAdapter's listener calls the given InverseBindingListener on
            // selection changes, which writes the chosen item into annualSalaryRange.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView18, null, null, mboundView18androidSelectedItemPositionAttrChanged);
            // The mode-dependent title is set here because it depends on flag 51 alone.
            BindingAdapters.setText(this.mboundView19, itemProposedInvestmentTitle);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView2, null, null, mboundView2androidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView20, null, null, mboundView20androidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView21, null, null, mboundView21androidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, null, null, mboundView3androidSelectedItemPositionAttrChanged);
            // Click handlers are attached once per full invalidation; each one routes to
            // _internalCallbackOnClick with its source id.
            this.mboundView32.setOnClickListener(mCallback31);
            BindingAdapters.setDrawable(this.mboundView32, mboundView32Drawable);
            // Clicking mboundView33 calls toggleOptionalField. Its icon and section then change
            // only when isOptionalFieldEnabled changes and flag 29 is set.
            this.mboundView33.setOnClickListener(mCallback32);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView8, null, null, mboundView8androidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView9, null, null, mboundView9androidSelectedItemPositionAttrChanged);
            BindingAdapters.setTextWatcher(this.natureBusiness, null, natureBusinessandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.networthDate, null, networthDateandroidTextAttrChanged);
            // Source id 3: clicking otherInfoBtn calls submit on the current view model.
            this.otherInfoBtn.setOnClickListener(mCallback33);
            // otherdesignationSpinner gets its selection listener in the same flag-51 step as the
            // other spinners.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.otherdesignationSpinner, null, null, otherdesignationSpinnerandroidSelectedItemPositionAttrChanged);
            BindingAdapters.setTextWatcher(this.placeBirth, null, placeBirthandroidTextAttrChanged);
            // Both radio buttons receive the drawable chosen by isEspresso in the step above.
            BindingAdapters.setDrawable(this.radioNo, radioNoDrawable);
            BindingAdapters.setDrawable(this.radioYes, radioYesDrawable);
        }
        if ((dirtyFlags & 0x8000000800001L) != 0) {
            // The display half of the employerNameOther binding, in the field named
            // edtEmployerEstablishment.
            BindingAdapters.setText(this.edtEmployerEstablishment, itemEmployerNameOtherGetValue);
        }
        if ((dirtyFlags & 0x8000000000081L) != 0) {
            BindingAdapters.setText(this.edtMothername, itemMotherNameGetValue);
        }
        if ((dirtyFlags & 0x8010000000001L) != 0) {
            BindingAdapters.setText(this.edtNetwort, itemNetWorthGetValue);
        }
        if ((dirtyFlags & 0x8400000000001L) != 0) {
            // edtOtherDestination's enabled state comes only from isOtherDesignationEnable.
            this.edtOtherDestination.setEnabled(itemIsOtherDesignationEnableGetValue);
        }
        if ((dirtyFlags & 0x8000000080001L) != 0) {
            // Writes otherDesignation into edtOtherDestination; the watcher copies edits back the
            // same way.
            BindingAdapters.setText(this.edtOtherDestination, itemOtherDesignationGetValue);
        }
        if ((dirtyFlags & 0x8000000200001L) != 0) {
            BindingAdapters.setText(this.edtOtherSourceOfIncome, itemOtherSourceOfIncomeGetValue);
        }
        if ((dirtyFlags & 0x8002000000001L) != 0) {
            BindingAdapters.setText(this.fatherName, itemFatherNameGetValue);
        }
        if ((dirtyFlags & 0x8000000010001L) != 0) {
            // fatherName has its own editable flag instead of the shared isEditable.
            this.fatherName.setEnabled(itemIsFatherNameEditableGetValue);
        }
        if ((dirtyFlags & 0x8000400000001L) != 0) {
            BindingAdapters.setText(this.maidenName, itemMaidenNameGetValue);
        }
        if ((dirtyFlags & 0x8000000000001L) != 0) {
            // The objection container shows only when the stepper asks for it; inflateData then
            // fills it with the message list, which can be null.
            this.mboundView1.setVisibility(itemStepperShowMessageViewViewVISIBLEViewGONE);
            Converter.inflateData(this.mboundView1, itemStepperObjectionMessages);
            // The entries are set before the selections applied further down in this method, so
            // each index from Converter.toInt refers to the list just installed. The entries are
            // reset only on flag 0 or 51, not when just a selected value changes.
            AbsSpinnerBindingAdapter.setEntries(this.mboundView18, annualIncomeOptions);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView2, itemGetGenderList);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView20, proposedInvestmentList);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView21, incomeSourceList);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView3, maritalStatusList);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView8, itemGetTradingExperience);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView9, itemGetOccupationList);
            AbsSpinnerBindingAdapter.setEntries(this.otherdesignationSpinner, designationList);
        }
        if ((dirtyFlags & 0x8000010000001L) != 0) {
            // The label and the designation spinner are shown or hidden as a pair.
            this.mboundView10.setVisibility(itemIsDesignationVisViewVISIBLEViewGONE);
            this.otherdesignationSpinner.setVisibility(itemIsDesignationVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000004000001L) != 0) {
            // mboundView12 and mboundView13 switch together with isOtherDesignationVis.
            this.mboundView12.setVisibility(itemIsOtherDesignationVisViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(itemIsOtherDesignationVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000800000001L) != 0) {
            // Passes the possibly null error text to CommonViewModel.setErrorMessage for this
            // input layout.
            CommonViewModel.setErrorMessage(this.mboundView13, itemOtherDesignationErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000100001L) != 0) {
            // The nature-of-business label and its input layout switch together.
            this.mboundView15.setVisibility(itemIsNatureOfBusinessVisViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(itemIsNatureOfBusinessVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000000000041L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView16, itemNatureOfBusinessErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000040001L) != 0) {
            // setSelectedItemPosition calls setSelection only when the spinner is not already at
            // that position.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView18, itemAnnualSalaryRangePosition);
        }
        if ((dirtyFlags & 0x8000000000201L) != 0) {
            // Selects the index computed from gender against getGenderList.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView2, itemGenderPosition);
        }
        if ((dirtyFlags & 0x8200000000001L) != 0) {
            // Gender's enabled state is applied separately from the isEditable group.
            this.mboundView2.setEnabled(itemIsGenderEditableGetValue);
        }
        if ((dirtyFlags & 0x8000000000021L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView20, itemProposedInvestmentPosition);
        }
        if ((dirtyFlags & 0x9000000000001L) != 0) {
            // Selection for the income source spinner, mask 0x9000000000001, which is flags 51, 48
            // and 0.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView21, itemIncomeSourcePosition);
        }
        if ((dirtyFlags & 0x8000008000001L) != 0) {
            // mboundView22 and mboundView23 switch together with isOtherSourceOfIncomeVisible.
            this.mboundView22.setVisibility(itemIsOtherSourceOfIncomeVisibleViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(itemIsOtherSourceOfIncomeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000000000801L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView23, itemOtherSourceOfIncomeErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000000005L) != 0) {
            // mboundView25 receives only this error; its visibility is never bound.
            CommonViewModel.setErrorMessage(this.mboundView25, itemPlaceOfBirthErrorGetValue);
        }
        if ((dirtyFlags & 0x8040000000001L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView3, itemMaritalStatusPosition);
        }
        if ((dirtyFlags & 0x8100000000001L) != 0) {
            // Hides or shows the add-nominee view. Its drawable is set only in the flag-51 step.
            this.mboundView32.setVisibility(itemAddMoreNomineeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000001000001L) != 0) {
            // When isEditableOtherField is false the toggle is disabled, so the optional section
            // cannot be opened or closed by the user.
            this.mboundView33.setEnabled(itemIsEditableOtherFieldGetValue);
        }
        if ((dirtyFlags & 0x8000020000001L) != 0) {
            // Swaps between the up arrow and the green down icon selected earlier from
            // isOptionalFieldEnabled.
            BindingUtils.setImageDrawable(this.mboundView33, itemIsOptionalFieldEnabledDrawable);
            // The section opens or closes in the same step that changes the arrow icon.
            this.mboundView34.setVisibility(itemIsOptionalFieldEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000000020001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView35, itemMotherNameErrorGetValue);
        }
        if ((dirtyFlags & 0xa000000000001L) != 0) {
            // Shows netWorthError on mboundView37.
            CommonViewModel.setErrorMessage(this.mboundView37, itemNetWorthErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000001001L) != 0) {
            // Shows netWorthDateError on mboundView39.
            CommonViewModel.setErrorMessage(this.mboundView39, itemNetWorthDateErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000000009L) != 0) {
            // Hides the maiden-name layout when isMaidenNameVis is false or null.
            this.mboundView4.setVisibility(itemIsMaidenNameVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000200000001L) != 0) {
            // The same layout also carries maidenNameError, under its own flag 33.
            CommonViewModel.setErrorMessage(this.mboundView4, itemMaidenNameErrorGetValue);
        }
        if ((dirtyFlags & 0x8800000000001L) != 0) {
            // mboundView41 is shown only while isEmployerVisible is true.
            this.mboundView41.setVisibility(itemIsEmployerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000040000001L) != 0) {
            // employerNameOtherError goes onto mboundView41, the layout whose visibility is set
            // just above.
            CommonViewModel.setErrorMessage(this.mboundView41, itemEmployerNameOtherErrorGetValue);
        }
        if ((dirtyFlags & 0x8020000000001L) != 0) {
            // mboundView43's visibility comes from isEmployerAddressVisible.
            this.mboundView43.setVisibility(itemIsEmployerAddressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000000002001L) != 0) {
            // employerAddressError goes onto mboundView43.
            CommonViewModel.setErrorMessage(this.mboundView43, itemEmployerAddressErrorGetValue);
        }
        if ((dirtyFlags & 0xc000000000001L) != 0) {
            // fatherNameError goes onto mboundView6.
            CommonViewModel.setErrorMessage(this.mboundView6, itemFatherNameErrorGetValue);
        }
        if ((dirtyFlags & 0x8000080000001L) != 0) {
            // Selects the trading-experience index computed from year.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView8, itemYearPosition);
        }
        if ((dirtyFlags & 0x8000000004001L) != 0) {
            // Selects the occupation index computed against getOccupationList.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView9, itemOccupationPosition);
        }
        if ((dirtyFlags & 0x8000000000101L) != 0) {
            // isEditableOccupation enables these three views together, independently of
            // isEditable.
            this.mboundView9.setEnabled(itemIsEditableOccupationGetValue);
            this.natureBusiness.setEnabled(itemIsEditableOccupationGetValue);
            this.otherdesignationSpinner.setEnabled(itemIsEditableOccupationGetValue);
        }
        if ((dirtyFlags & 0x8000000008001L) != 0) {
            // Writes natureOfBusiness into natureBusiness; edits flow back through its watcher.
            BindingAdapters.setText(this.natureBusiness, itemNatureOfBusinessGetValue);
        }
        if ((dirtyFlags & 0x8080000000001L) != 0) {
            // networthDate is shown and stored as plain text with no conversion in this class.
            BindingAdapters.setText(this.networthDate, itemNetWorthDateGetValue);
        }
        if ((dirtyFlags & 0x8000000000011L) != 0) {
            // Selects the designation index; the entries for this spinner were set in the flag-0
            // step above.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.otherdesignationSpinner, itemDesignationPosition);
        }
        if ((dirtyFlags & 0x8000000400001L) != 0) {
            // placeBirth's enabled state comes only from isPlaceOfBirthEditable.
            this.placeBirth.setEnabled(itemIsPlaceOfBirthEditableGetValue);
        }
        if ((dirtyFlags & 0x8001000000001L) != 0) {
            // Writes placeOfBirth into placeBirth, so typed text comes back here after the inverse
            // listener stores it.
            BindingAdapters.setText(this.placeBirth, itemPlaceOfBirthGetValue);
        }
        if ((dirtyFlags & 0x8000100000001L) != 0) {
            // A true isCheckNominee checks radioNo; false or null unchecks it.
            CompoundButtonBindingAdapter.setChecked(this.radioNo, itemIsCheckNomineeGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.viewmodel.CustJobViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The source id is the number given to each OnClickListener in the constructor: 1 is
        // mboundView32, 2 is mboundView33, 3 is otherInfoBtn.
        switch(sourceId) {
            case 1: {
                // With no view model the click is ignored; nothing is queued for later.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // openNominee is called on the view model that is current at click time, not
                    // the one present when the callback was attached.
                    item.openNominee();
                }
                break;
            }
            case 2: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // Only calls the view model; the arrow and section change later, when
                    // isOptionalFieldEnabled notifies flag 29.
                    item.toggleOptionalField();
                }
                break;
            }
            case 3: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // Calls submit on the view model; this class does no checking of its own
                    // before the call.
                    item.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.isEditable
        flag 2 (0x4L): item.placeOfBirthError
        flag 3 (0x8L): item.isMaidenNameVis
        flag 4 (0x10L): item.designation
        flag 5 (0x20L): item.proposedInvestment
        flag 6 (0x40L): item.natureOfBusinessError
        flag 7 (0x80L): item.motherName
        flag 8 (0x100L): item.isEditableOccupation
        flag 9 (0x200L): item.gender
        flag 10 (0x400L): item.employerAddress
        flag 11 (0x800L): item.otherSourceOfIncomeError
        flag 12 (0x1000L): item.netWorthDateError
        flag 13 (0x2000L): item.employerAddressError
        flag 14 (0x4000L): item.occupation
        flag 15 (0x8000L): item.natureOfBusiness
        flag 16 (0x10000L): item.isFatherNameEditable
        flag 17 (0x20000L): item.motherNameError
        flag 18 (0x40000L): item.annualSalaryRange
        flag 19 (0x80000L): item.otherDesignation
        flag 20 (0x100000L): item.isNatureOfBusinessVis
        flag 21 (0x200000L): item.otherSourceOfIncome
        flag 22 (0x400000L): item.isPlaceOfBirthEditable
        flag 23 (0x800000L): item.employerNameOther
        flag 24 (0x1000000L): item.isEditableOtherField
        flag 25 (0x2000000L): item.isOptedForNomination
        flag 26 (0x4000000L): item.isOtherDesignationVis
        flag 27 (0x8000000L): item.isOtherSourceOfIncomeVisible
        flag 28 (0x10000000L): item.isDesignationVis
        flag 29 (0x20000000L): item.isOptionalFieldEnabled
        flag 30 (0x40000000L): item.employerNameOtherError
        flag 31 (0x80000000L): item.year
        flag 32 (0x100000000L): item.isCheckNominee
        flag 33 (0x200000000L): item.maidenNameError
        flag 34 (0x400000000L): item.maidenName
        flag 35 (0x800000000L): item.otherDesignationError
        flag 36 (0x1000000000L): item.placeOfBirth
        flag 37 (0x2000000000L): item.fatherName
        flag 38 (0x4000000000L): item.isEditableCountry
        flag 39 (0x8000000000L): item.isEditableNominee
        flag 40 (0x10000000000L): item.netWorth
        flag 41 (0x20000000000L): item.isEmployerAddressVisible
        flag 42 (0x40000000000L): item.maritalStatus
        flag 43 (0x80000000000L): item.netWorthDate
        flag 44 (0x100000000000L): item.addMoreNominee
        flag 45 (0x200000000000L): item.isGenderEditable
        flag 46 (0x400000000000L): item.isOtherDesignationEnable
        flag 47 (0x800000000000L): item.isEmployerVisible
        flag 48 (0x1000000000000L): item.incomeSource
        flag 49 (0x2000000000000L): item.netWorthError
        flag 50 (0x4000000000000L): item.fatherNameError
        flag 51 (0x8000000000000L): all bindings invalidated
    flag mapping end*/
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
