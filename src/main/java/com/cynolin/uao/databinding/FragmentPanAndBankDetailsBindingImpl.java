/*
 * Binds the PAN and bank details form to a PanAndBankDetailsViewModel held in mItem. It pushes the
 * values of 32 LiveData fields, plus the view model's stepper, into the layout's views, and writes
 * user edits back. A change reaches onFieldChange, which sets one bit of mDirtyFlags for its
 * source: bit n for local field n, and bit 33 for a full refresh. executeBindings then takes and
 * clears those bits, re-reads only the dirty sources and updates only the views whose masks match.
 * Text fields and checkboxes return edits through InverseBindingListener fields that call setValue
 * on the matching MutableLiveData, which marks that field dirty again. Five click listeners share
 * one dispatcher that routes by source id to the view model's action methods.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.generated.callback.OnClickListener;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.ObjectionMessage;
import com.cynolin.uao.model.User;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.PanAndBankDetailsViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the five per-view click listeners built in the
 * constructor can call back into _internalCallbackOnClick with their source id. The superclass
 * view fields and the mboundView fields here are all taken from one bindings array filled by
 * mapBindings.
 */
public class FragmentPanAndBankDetailsBindingImpl extends FragmentPanAndBankDetailsBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that mapBindings locates by resource id rather than by binding tag, each
     * with the bindings-array slot it fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 41 is passed to the superclass as its LinearLayout argument; nothing in
        // executeBindings writes to it.
        sViewsWithIds.put(R.id.authorisation_linear, 41);
        // Slot 42 is the RadioGroup passed to the superclass; executeBindings never touches the
        // group itself, only the two radio buttons.
        sViewsWithIds.put(R.id.radio_gr_auth, 42);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views that have no superclass field are held in these mboundView fields, named after their
     * slot in the bindings array; mboundView1 is the container whose visibility and content come
     * from the view model's stepper.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView10 shows lastNameError, and mboundView8 below shows firstNameError, both through
     * CommonViewModel.setErrorMessage.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView10;
    /**
     * mboundView14 shows otherNameError and is VISIBLE only while anyOtherName is true; otherwise
     * it is GONE.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView14;
    /**
     * mboundView16 and mboundView36 are the read-only cards: VISIBLE while isEditable is false or
     * null, GONE while it is true.
     */
    private final com.google.android.material.card.MaterialCardView mboundView16;
    /**
     * mboundView17, mboundView18 and mboundView19 mirror pan, textDob and the global user's
     * username as plain text.
     */
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    /**
     * mboundView2 and mboundView20 are shown only while isEditable is true, the opposite of the
     * read-only cards.
     */
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView20;
    /**
     * mboundView23 fires click source 2 and is enabled only while isEditable is true; mboundView24
     * and mboundView25 mirror bank and branch.
     */
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    /**
     * mboundView26 shows bankAcNumbError; mboundView28 shows reEnterBankAcNumbError and also gets
     * a green check end icon while validBankAccountNumber is true.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView26;
    private final com.google.android.material.textfield.TextInputLayout mboundView28;
    /**
     * mboundView3 shows panError and gets a green check end icon while isValidPan is true.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * mboundView34 fires click source 4, which calls setTermsOfUse on the view model.
     */
    private final android.widget.LinearLayout mboundView34;
    private final com.google.android.material.card.MaterialCardView mboundView36;
    /**
     * mboundView37, mboundView38 and mboundView39 mirror bank, branch and ifsc in the second
     * read-only card.
     */
    private final android.widget.TextView mboundView37;
    private final android.widget.TextView mboundView38;
    private final android.widget.TextView mboundView39;
    /**
     * mboundView40 fires click source 5, which calls onSubmit; it is visible only while isEditable
     * is true.
     */
    private final com.google.android.material.button.MaterialButton mboundView40;
    /**
     * mboundView7 fires click source 1, which calls onPanVerifyClick.
     */
    private final android.widget.TextView mboundView7;
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The numeric suffixes of these callback fields do not match their source ids: mCallback15 is
     * id 1, mCallback16 id 2, mCallback17 id 3, mCallback18 id 4 and mCallback19 id 5, as assigned
     * in the constructor.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener bankacnoEditextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of bankacnoEditext once executeBindings has attached it through
        // setTextWatcher. It reads mItem at call time, so an edit made while no view model is set,
        // or while bankAcNumb is null, is dropped.
        @Override
        public void onChange() {
            // Inverse of item.bankAcNumb
            String text = adapters.BindingAdapters.getTextString(bankacnoEditext);
            // Copying mItem into a local keeps the null check and the use below on the same object
            // even if setItem replaces the field in between.
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemBankAcNumb = item.bankAcNumb;
                if (itemBankAcNumb != null) {
                    // setValue must run on the main thread, where text watchers fire. The observer
                    // on local field 25 then sets bit 0x2000000, so the next pass writes the same
                    // text back into bankacnoEditext.
                    itemBankAcNumb.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener datepickerEdittextandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds datepickerEdittext edits into textDob; the resulting bit 0x800000 refreshes both
        // the picker field and the read-only copy in mboundView18.
        @Override
        public void onChange() {
            // Inverse of item.textDob
            String text = adapters.BindingAdapters.getTextString(datepickerEdittext);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemTextDob = item.textDob;
                if (itemTextDob != null) {
                    itemTextDob.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds edtFirstName into firstName, local field 6, bit 0x40; the field accepts input only
        // while isClientNameEditable enables it.
        @Override
        public void onChange() {
            // Inverse of item.firstName
            String text = adapters.BindingAdapters.getTextString(edtFirstName);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemFirstName = item.firstName;
                if (itemFirstName != null) {
                    itemFirstName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtLastNameandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds edtLastName into lastName, local field 19, bit 0x80000, enabled by the same
        // isClientNameEditable flag as the first name.
        @Override
        public void onChange() {
            // Inverse of item.lastName
            String text = adapters.BindingAdapters.getTextString(edtLastName);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemLastName = item.lastName;
                if (itemLastName != null) {
                    itemLastName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtMiddleNameandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds edtMiddleName into middleName, local field 9, bit 0x200.
        @Override
        public void onChange() {
            // Inverse of item.middleName
            String text = adapters.BindingAdapters.getTextString(edtMiddleName);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemMiddleName = item.middleName;
                if (itemMiddleName != null) {
                    itemMiddleName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtOthernameandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds edtOthername into otherName, local field 4, bit 0x10; this field is enabled by
        // isNameEditable, not by isClientNameEditable.
        @Override
        public void onChange() {
            // Inverse of item.otherName
            String text = adapters.BindingAdapters.getTextString(edtOthername);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemOtherName = item.otherName;
                if (itemOtherName != null) {
                    itemOtherName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener ifscTIandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds ifscTI into ifsc, local field 5, bit 0x20; the next pass also refreshes the
        // read-only copy in mboundView39.
        @Override
        public void onChange() {
            // Inverse of item.ifsc
            String text = adapters.BindingAdapters.getTextString(ifscTI);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemIfsc = item.ifsc;
                if (itemIfsc != null) {
                    itemIfsc.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener othernameCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the checked state instead of text. It is attached through
        // CompoundButtonBindingAdapter.setListeners, so it fires each time othernameCheckbox is
        // toggled.
        @Override
        public void onChange() {
            // Inverse of item.anyOtherName
            boolean checked = othernameCheckbox.isChecked();
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<Boolean> itemAnyOtherName = item.anyOtherName;
                if (itemAnyOtherName != null) {
                    // The new anyOtherName value also drives mboundView14 on the next pass: true
                    // makes it VISIBLE, false makes it GONE.
                    itemAnyOtherName.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener panTextinputandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds panTextinput into pan, local field 16, bit 0x10000; the value is mirrored to
        // mboundView17 on the next pass.
        @Override
        public void onChange() {
            // Inverse of item.pan
            String text = adapters.BindingAdapters.getTextString(panTextinput);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemPan = item.pan;
                if (itemPan != null) {
                    itemPan.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener rebankacnoEditextandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds rebankacnoEditext into reEnterBankAcNumb, local field 32, whose bit 0x100000000 is
        // the highest per-field bit, just below the full-refresh bit 0x200000000.
        @Override
        public void onChange() {
            // Inverse of item.reEnterBankAcNumb
            String text = adapters.BindingAdapters.getTextString(rebankacnoEditext);
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<String> itemReEnterBankAcNumb = item.reEnterBankAcNumb;
                if (itemReEnterBankAcNumb != null) {
                    itemReEnterBankAcNumb.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener runningAuthCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes runningAuthCheckbox's state into runningAuthChecked, bit 0x100.
        // CompoundButtonBindingAdapter.setChecked skips the write back when the box already has
        // that state, so the round trip stops after one pass.
        @Override
        public void onChange() {
            // Inverse of item.runningAuthChecked
            boolean checked = runningAuthCheckbox.isChecked();
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<Boolean> itemRunningAuthChecked = item.runningAuthChecked;
                if (itemRunningAuthChecked != null) {
                    itemRunningAuthChecked.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener termCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes termCheckbox's state into termsCheck, local field 31, bit 0x80000000.
        @Override
        public void onChange() {
            // Inverse of item.termsCheck
            boolean checked = termCheckbox.isChecked();
            PanAndBankDetailsViewModel item = mItem;
            if (item != null) {
                MutableLiveData<Boolean> itemTermsCheck = item.termsCheck;
                if (itemTermsCheck != null) {
                    itemTermsCheck.setValue(checked);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 43-slot array, indices 0 to 42, with the
     * tagged views and the two id-mapped views; the private constructor then casts each slot.
     */
    public FragmentPanAndBankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentPanAndBankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 33 passed to the superclass is the number of observable local fields, matching
        // onFieldChange cases 0 to 32. Each cast below expects the layout to place that exact view
        // type in that slot, otherwise a ClassCastException is thrown.
        super(bindingComponent, root, 33
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.CheckBox) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RadioGroup) bindings[42]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[35]
            );
        // Tags are cleared once mapping has consumed them; setRootTag below then associates this
        // binding with the root view.
        this.authInfoIcon.setTag(null);
        this.bankacnoEditext.setTag(null);
        this.datepickerEdittext.setTag(null);
        this.datepickerTextinput.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtLastName.setTag(null);
        this.edtMiddleName.setTag(null);
        this.edtOthername.setTag(null);
        this.ifscTI.setTag(null);
        this.inputSearchIf.setTag(null);
        // The slot numbers read here match the mboundView field names, so mboundView0 comes from
        // slot 0 and mboundView40 from slot 40.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (com.google.android.material.textfield.TextInputLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.google.android.material.card.MaterialCardView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.google.android.material.textfield.TextInputLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (com.google.android.material.textfield.TextInputLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (com.google.android.material.card.MaterialCardView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (com.google.android.material.button.MaterialButton) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.othernameCheckbox.setTag(null);
        this.panTextinput.setTag(null);
        this.radioMonthly.setTag(null);
        this.radioQuarterly.setTag(null);
        this.rebankacnoEditext.setTag(null);
        this.runningAuthCheckbox.setTag(null);
        this.termCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Each OnClickListener pairs this binding with a source id, and _internalCallbackOnClick
        // switches on that id; changing an id here requires changing the matching case there.
        mCallback16 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 4);
        // Schedules the first full pass. Passes triggered this way are the only ones that attach
        // the watchers and click listeners and load the branded drawables.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x200000000, bit 33, instead of ORing into them. Every mask
     * tested in executeBindings contains this bit, so the next pass re-reads every source and also
     * runs the setup block.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags starts at -1L, so a pass is pending from construction. The lock keeps this
        // write consistent with the ORs in the onChange handlers and with the take-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        // requestRebind defers the view updates to a later executeBindings call instead of
        // applying them here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, while a change has been recorded that
     * executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id returns false and changes nothing. A value that is
     * not a PanAndBankDetailsViewModel fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PanAndBankDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local field 1, stores it and sets bit 0x2. Every
     * per-field mask also contains 0x2, so the next pass re-reads and re-registers all 32 LiveData
     * fields of the new object. With null, every read yields null text, false flags and the
     * visibilities those imply.
     */
    public void setItem(PanAndBankDetailsViewModel Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the item variable changed; the following
        // requestRebind schedules the pass that applies it.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Routes a change from local field n to its handler. The ids follow the registration calls, so
     * field n always owns dirty bit 1L << n, and a true return makes the binding schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a new isValidPan value arrives as localFieldId 22, onChangeItemIsValidPan sets
        // 0x400000, which is 1L << 22, and only the read and write blocks whose mask contains that
        // bit run.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAnyOtherName((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((PanAndBankDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeItemIsBankEditable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsEditable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemOtherName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeItemIfsc((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeItemFirstName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeItemPanError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeItemRunningAuthChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeItemMiddleName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeItemIsPanEditable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeItemIsDobEditable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeItemValidBankAccountNumber((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeItemBankAcNumbError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeItemIfscError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeItemLastNameError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeItemPan((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeItemReEnterBankAcNumbError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeItemIsMonthlyChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeItemLastName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeItemBranch((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 21 :
                return onChangeItemDobError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeItemIsValidPan((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeItemTextDob((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 24 :
                return onChangeItemIsNameEditable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeItemBankAcNumb((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 26 :
                return onChangeItemIsQuarterlyChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 27 :
                return onChangeItemIsClientNameEditable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 28 :
                return onChangeItemFirstNameError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 29 :
                return onChangeItemBank((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 30 :
                return onChangeItemOtherNameError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 31 :
                return onChangeItemTermsCheck((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 32 :
                return onChangeItemReEnterBankAcNumb((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        // Unknown ids return false, so no bit is set and no rebind is scheduled.
        return false;
    }
    /**
     * LiveData observers report BR._all, so this check passes for every value change of
     * anyOtherName; any other fieldId is ignored.
     */
    private boolean onChangeItemAnyOtherName(androidx.lifecycle.MutableLiveData<Boolean> ItemAnyOtherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself, only a BR._all notification counts; one naming a single property
     * returns false. Plain fields such as stepper are therefore refreshed only on a BR._all
     * notification, another setItem or invalidateAll.
     */
    private boolean onChangeItem(PanAndBankDetailsViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isBankEditable is local field 2, bit 0x4; it enables or disables bankacnoEditext, ifscTI and
     * rebankacnoEditext together.
     */
    private boolean onChangeItemIsBankEditable(androidx.lifecycle.MutableLiveData<Boolean> ItemIsBankEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isEditable is local field 3, bit 0x8. It switches between the editable sections and the
     * read-only cards, and it also enables mboundView23 and two checkboxes.
     */
    private boolean onChangeItemIsEditable(androidx.lifecycle.MutableLiveData<Boolean> ItemIsEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * otherName is local field 4, bit 0x10, shown in edtOthername.
     */
    private boolean onChangeItemOtherName(androidx.lifecycle.MutableLiveData<String> ItemOtherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * ifsc is local field 5, bit 0x20, shown in ifscTI and mboundView39.
     */
    private boolean onChangeItemIfsc(androidx.lifecycle.MutableLiveData<String> ItemIfsc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * firstName is local field 6, bit 0x40, shown in edtFirstName.
     */
    private boolean onChangeItemFirstName(androidx.lifecycle.MutableLiveData<String> ItemFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * panError is local field 7, bit 0x80; error fields only change the error text on a
     * TextInputLayout, never the entered value.
     */
    private boolean onChangeItemPanError(androidx.lifecycle.MutableLiveData<String> ItemPanError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * runningAuthChecked is local field 8, bit 0x100, bound both ways to runningAuthCheckbox.
     */
    private boolean onChangeItemRunningAuthChecked(androidx.lifecycle.MutableLiveData<Boolean> ItemRunningAuthChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * middleName is local field 9, bit 0x200, shown in edtMiddleName.
     */
    private boolean onChangeItemMiddleName(androidx.lifecycle.MutableLiveData<String> ItemMiddleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * isPanEditable is local field 10, bit 0x400, and alone enables panTextinput.
     */
    private boolean onChangeItemIsPanEditable(androidx.lifecycle.MutableLiveData<Boolean> ItemIsPanEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * isDobEditable is local field 11, bit 0x800, and alone enables datepickerEdittext.
     */
    private boolean onChangeItemIsDobEditable(androidx.lifecycle.MutableLiveData<Boolean> ItemIsDobEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * validBankAccountNumber is local field 12, bit 0x1000; it only selects the end icon of
     * mboundView28.
     */
    private boolean onChangeItemValidBankAccountNumber(androidx.lifecycle.MutableLiveData<Boolean> ItemValidBankAccountNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * bankAcNumbError is local field 13, bit 0x2000, shown on mboundView26.
     */
    private boolean onChangeItemBankAcNumbError(androidx.lifecycle.MutableLiveData<String> ItemBankAcNumbError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ifscError is local field 14, bit 0x4000, shown on inputSearchIf.
     */
    private boolean onChangeItemIfscError(androidx.lifecycle.MutableLiveData<String> ItemIfscError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * lastNameError is local field 15, bit 0x8000, shown on mboundView10.
     */
    private boolean onChangeItemLastNameError(androidx.lifecycle.MutableLiveData<String> ItemLastNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * pan is local field 16, bit 0x10000, shown in panTextinput and mboundView17.
     */
    private boolean onChangeItemPan(androidx.lifecycle.MutableLiveData<String> ItemPan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * reEnterBankAcNumbError is local field 17, bit 0x20000, shown on mboundView28 alongside its
     * end icon.
     */
    private boolean onChangeItemReEnterBankAcNumbError(androidx.lifecycle.MutableLiveData<String> ItemReEnterBankAcNumbError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isMonthlyChecked is local field 18, bit 0x40000; radioMonthly follows only this value, and
     * no listener here writes taps on it back.
     */
    private boolean onChangeItemIsMonthlyChecked(androidx.lifecycle.MutableLiveData<Boolean> ItemIsMonthlyChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * lastName is local field 19, bit 0x80000, shown in edtLastName.
     */
    private boolean onChangeItemLastName(androidx.lifecycle.MutableLiveData<String> ItemLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * branch is local field 20, bit 0x100000; it has no editable field and appears only in
     * mboundView25 and mboundView38.
     */
    private boolean onChangeItemBranch(androidx.lifecycle.MutableLiveData<String> ItemBranch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * dobError is local field 21, bit 0x200000, shown on datepickerTextinput.
     */
    private boolean onChangeItemDobError(androidx.lifecycle.MutableLiveData<String> ItemDobError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isValidPan is local field 22, bit 0x400000; it only selects the end icon of mboundView3.
     */
    private boolean onChangeItemIsValidPan(androidx.lifecycle.MutableLiveData<Boolean> ItemIsValidPan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * textDob is local field 23, bit 0x800000, shown in datepickerEdittext and mboundView18.
     */
    private boolean onChangeItemTextDob(androidx.lifecycle.MutableLiveData<String> ItemTextDob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isNameEditable is local field 24, bit 0x1000000; it enables edtOthername and
     * othernameCheckbox.
     */
    private boolean onChangeItemIsNameEditable(androidx.lifecycle.MutableLiveData<Boolean> ItemIsNameEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * bankAcNumb is local field 25, bit 0x2000000, bound both ways to bankacnoEditext.
     */
    private boolean onChangeItemBankAcNumb(androidx.lifecycle.MutableLiveData<String> ItemBankAcNumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isQuarterlyChecked is local field 26, bit 0x4000000; radioQuarterly follows only this value,
     * one-way, independent of isMonthlyChecked.
     */
    private boolean onChangeItemIsQuarterlyChecked(androidx.lifecycle.MutableLiveData<Boolean> ItemIsQuarterlyChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isClientNameEditable is local field 27, bit 0x8000000; it enables the first, middle and last
     * name fields.
     */
    private boolean onChangeItemIsClientNameEditable(androidx.lifecycle.MutableLiveData<Boolean> ItemIsClientNameEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * firstNameError is local field 28, bit 0x10000000, shown on mboundView8.
     */
    private boolean onChangeItemFirstNameError(androidx.lifecycle.MutableLiveData<String> ItemFirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * bank is local field 29, bit 0x20000000; it is display-only here, in mboundView24 and
     * mboundView37.
     */
    private boolean onChangeItemBank(androidx.lifecycle.MutableLiveData<String> ItemBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * otherNameError is local field 30, bit 0x40000000, shown on mboundView14.
     */
    private boolean onChangeItemOtherNameError(androidx.lifecycle.MutableLiveData<String> ItemOtherNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * termsCheck is local field 31; its bit 0x80000000L is written as a long because as an int it
     * would be the sign bit.
     */
    private boolean onChangeItemTermsCheck(androidx.lifecycle.MutableLiveData<Boolean> ItemTermsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * reEnterBankAcNumb is local field 32, so its bit needs the long literal 0x100000000L; a
     * 32-bit int shift could not hold it.
     */
    private boolean onChangeItemReEnterBankAcNumb(androidx.lifecycle.MutableLiveData<String> ItemReEnterBankAcNumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears mDirtyFlags under the lock, then reads each dirty source into locals and
     * refreshes its registration, then writes only the views whose masks match. The mask for field
     * n is (1L << n) | 0x2 | 0x200000000, so it fires for that field, a new item or a full
     * refresh. A change that lands during the pass sets fresh bits and schedules another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one synchronized step is what lets hasPendingBindings
            // report false once the pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once so every block in this pass works on the same view model even if
        // setItem runs meanwhile.
        PanAndBankDetailsViewModel Item = mItem;
        // Each local is written to a view only under the same mask that reads it, so these
        // defaults reach the views only when the item or its LiveData is null.
        boolean itemAnyOtherNameValue = false;
        int itemAnyOtherNameVisibility = 0;
        boolean itemIsBankEditableValue = false;
        boolean itemIsEditableValue = false;
        // GONE while editable
        int itemIsEditableReadOnlyVisibility = 0;
        // VISIBLE only while editable
        int itemIsEditableVisibility = 0;
        String itemOtherNameValue = null;
        String itemIfscValue = null;
        String itemFirstNameValue = null;
        String itemPanErrorValue = null;
        boolean itemRunningAuthCheckedValue = false;
        String itemMiddleNameValue = null;
        boolean itemIsPanEditableValue = false;
        boolean itemIsDobEditableValue = false;
        Drawable itemValidBankAccountNumberEndIcon = null;
        String itemBankAcNumbErrorValue = null;
        String itemIfscErrorValue = null;
        List<ObjectionMessage> itemStepperObjectionMessages = null;
        int itemStepperMessageVisibility = 0;
        String itemLastNameErrorValue = null;
        String itemPanValue = null;
        String itemReEnterBankAcNumbErrorValue = null;
        boolean itemIsMonthlyCheckedValue = false;
        String itemLastNameValue = null;
        String itemBranchValue = null;
        String itemDobErrorValue = null;
        Drawable itemIsValidPanEndIcon = null;
        String itemTextDobValue = null;
        boolean itemIsNameEditableValue = false;
        String itemBankAcNumbValue = null;
        boolean itemIsQuarterlyCheckedValue = false;
        boolean itemIsClientNameEditableValue = false;
        String itemFirstNameErrorValue = null;
        String itemBankValue = null;
        String itemOtherNameErrorValue = null;
        boolean itemTermsCheckValue = false;
        String itemReEnterBankAcNumbValue = null;
        Drawable radioMonthlyButtonDrawable = null;
        Drawable termCheckboxButtonDrawable = null;
        Drawable runningAuthCheckboxButtonDrawable = null;
        Drawable radioQuarterlyButtonDrawable = null;
        Drawable othernameCheckboxButtonDrawable = null;
        String userUsername = null;

        // 0x3ffffffffL covers bits 0 to 33, the per-field bits plus the full-refresh bit, so all
        // reads are skipped when none of them is set.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {

            // Mask 0x200000003 combines anyOtherName at bit 0, the item at bit 1 and full refresh
            // at bit 33.
            if ((dirtyFlags & 0x200000003L) != 0) {
                LiveData<Boolean> itemAnyOtherName = null;
                if (Item != null) {
                    // read Item.anyOtherName
                    itemAnyOtherName = Item.anyOtherName;
                }
                // Points local field 0 at the current LiveData so observation follows whichever
                // object the present item holds; LiveData changes only arrive once a lifecycle
                // owner has been set on the binding.
                updateLiveDataRegistration(0, itemAnyOtherName);

                // safeUnbox turns a null Boolean into false, so a missing value hides
                // mboundView14.
                itemAnyOtherNameValue = ViewDataBinding.safeUnbox(itemAnyOtherName != null ? itemAnyOtherName.getValue() : null);
                if ((dirtyFlags & 0x200000003L) != 0) {
                    if (itemAnyOtherNameValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // Example: anyOtherName holding true gives VISIBLE; false or null gives GONE,
                // which removes mboundView14 from the layout.
                itemAnyOtherNameVisibility = itemAnyOtherNameValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200000006L) != 0) {
                LiveData<Boolean> itemIsBankEditable = null;
                if (Item != null) {
                    // read Item.isBankEditable
                    itemIsBankEditable = Item.isBankEditable;
                }
                updateLiveDataRegistration(2, itemIsBankEditable);

                // A null isBankEditable counts as false, which disables the three bank fields.
                itemIsBankEditableValue = ViewDataBinding.safeUnbox(itemIsBankEditable != null ? itemIsBankEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x20000000aL) != 0) {
                LiveData<Boolean> itemIsEditable = null;
                if (Item != null) {
                    // read Item.isEditable
                    itemIsEditable = Item.isEditable;
                }
                updateLiveDataRegistration(3, itemIsEditable);

                // Example: isEditable false makes itemIsEditableReadOnlyVisibility VISIBLE and
                // itemIsEditableVisibility GONE, so the read-only cards show while the editable
                // sections and the submit button disappear.
                itemIsEditableValue = ViewDataBinding.safeUnbox(itemIsEditable != null ? itemIsEditable.getValue() : null);
                if ((dirtyFlags & 0x20000000aL) != 0) {
                    if (itemIsEditableValue) {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                itemIsEditableReadOnlyVisibility = itemIsEditableValue ? View.GONE : View.VISIBLE;
                itemIsEditableVisibility = itemIsEditableValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0x200000012 is otherName's bit 0x10 plus the item and full-refresh bits; the
            // same mask guards the write to edtOthername.
            if ((dirtyFlags & 0x200000012L) != 0) {
                LiveData<String> itemOtherName = null;
                if (Item != null) {
                    // read Item.otherName
                    itemOtherName = Item.otherName;
                }
                updateLiveDataRegistration(4, itemOtherName);

                if (itemOtherName != null) {
                    itemOtherNameValue = itemOtherName.getValue();
                }
            }
            if ((dirtyFlags & 0x200000022L) != 0) {
                LiveData<String> itemIfsc = null;
                if (Item != null) {
                    // read Item.ifsc
                    itemIfsc = Item.ifsc;
                }
                updateLiveDataRegistration(5, itemIfsc);

                if (itemIfsc != null) {
                    itemIfscValue = itemIfsc.getValue();
                }
            }
            if ((dirtyFlags & 0x200000042L) != 0) {
                LiveData<String> itemFirstName = null;
                if (Item != null) {
                    // read Item.firstName
                    itemFirstName = Item.firstName;
                }
                updateLiveDataRegistration(6, itemFirstName);

                if (itemFirstName != null) {
                    itemFirstNameValue = itemFirstName.getValue();
                }
            }
            // Error strings are taken as they are; a null message is still passed to
            // CommonViewModel.setErrorMessage for mboundView3.
            if ((dirtyFlags & 0x200000082L) != 0) {
                LiveData<String> itemPanError = null;
                if (Item != null) {
                    // read Item.panError
                    itemPanError = Item.panError;
                }
                updateLiveDataRegistration(7, itemPanError);

                if (itemPanError != null) {
                    itemPanErrorValue = itemPanError.getValue();
                }
            }
            // Read here and pushed to runningAuthCheckbox near the end of the pass, after the
            // checkbox's listener has been attached on a full refresh.
            if ((dirtyFlags & 0x200000102L) != 0) {
                LiveData<Boolean> itemRunningAuthChecked = null;
                if (Item != null) {
                    // read Item.runningAuthChecked
                    itemRunningAuthChecked = Item.runningAuthChecked;
                }
                updateLiveDataRegistration(8, itemRunningAuthChecked);

                itemRunningAuthCheckedValue = ViewDataBinding.safeUnbox(itemRunningAuthChecked != null ? itemRunningAuthChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x200000202L) != 0) {
                LiveData<String> itemMiddleName = null;
                if (Item != null) {
                    // read Item.middleName
                    itemMiddleName = Item.middleName;
                }
                updateLiveDataRegistration(9, itemMiddleName);

                if (itemMiddleName != null) {
                    itemMiddleNameValue = itemMiddleName.getValue();
                }
            }
            // Only isPanEditable decides whether panTextinput is enabled; the read-only PAN copy
            // in mboundView17 is unaffected.
            if ((dirtyFlags & 0x200000402L) != 0) {
                LiveData<Boolean> itemIsPanEditable = null;
                if (Item != null) {
                    // read Item.isPanEditable
                    itemIsPanEditable = Item.isPanEditable;
                }
                updateLiveDataRegistration(10, itemIsPanEditable);

                itemIsPanEditableValue = ViewDataBinding.safeUnbox(itemIsPanEditable != null ? itemIsPanEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x200000802L) != 0) {
                LiveData<Boolean> itemIsDobEditable = null;
                if (Item != null) {
                    // read Item.isDobEditable
                    itemIsDobEditable = Item.isDobEditable;
                }
                updateLiveDataRegistration(11, itemIsDobEditable);

                itemIsDobEditableValue = ViewDataBinding.safeUnbox(itemIsDobEditable != null ? itemIsDobEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x200001002L) != 0) {
                LiveData<Boolean> itemValidBankAccountNumber = null;
                if (Item != null) {
                    // read Item.validBankAccountNumber
                    itemValidBankAccountNumber = Item.validBankAccountNumber;
                }
                updateLiveDataRegistration(12, itemValidBankAccountNumber);

                // safeUnbox maps null to false, which leaves the end icon null so the write later
                // clears any icon on mboundView28.
                boolean itemValidBankAccountNumberValue = ViewDataBinding.safeUnbox(itemValidBankAccountNumber != null ? itemValidBankAccountNumber.getValue() : null);
                if ((dirtyFlags & 0x200001002L) != 0) {
                    if (itemValidBankAccountNumberValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // The drawable is loaded with mboundView28's context so it resolves against that
                // view's theme.
                if (itemValidBankAccountNumberValue) {
                    itemValidBankAccountNumberEndIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), R.drawable.ic_check_circle_green_24dp);
                }
            }
            if ((dirtyFlags & 0x200002002L) != 0) {
                LiveData<String> itemBankAcNumbError = null;
                if (Item != null) {
                    // read Item.bankAcNumbError
                    itemBankAcNumbError = Item.bankAcNumbError;
                }
                updateLiveDataRegistration(13, itemBankAcNumbError);

                if (itemBankAcNumbError != null) {
                    itemBankAcNumbErrorValue = itemBankAcNumbError.getValue();
                }
            }
            if ((dirtyFlags & 0x200004002L) != 0) {
                LiveData<String> itemIfscError = null;
                if (Item != null) {
                    // read Item.ifscError
                    itemIfscError = Item.ifscError;
                }
                updateLiveDataRegistration(14, itemIfscError);

                if (itemIfscError != null) {
                    itemIfscErrorValue = itemIfscError.getValue();
                }
            }
            // stepper is a plain field, not LiveData, so it has no registration and is read only
            // when the item or full-refresh bit is set; changes inside the same stepper object go
            // unnoticed until then.
            if ((dirtyFlags & 0x200000002L) != 0) {
                ApplicationStepper itemStepper = null;
                boolean itemStepperShowMessageView = false;
                if (Item != null) {
                    // read Item.stepper
                    itemStepper = Item.stepper;
                }
                // A null stepper leaves the message list null and showMessageView false, so
                // mboundView1 is set to GONE.
                if (itemStepper != null) {
                    itemStepperObjectionMessages = itemStepper.getObjectionMessages();
                    itemStepperShowMessageView = itemStepper.showMessageView();
                }
                if ((dirtyFlags & 0x200000002L) != 0) {
                    if (itemStepperShowMessageView) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Example: showMessageView() returning true makes mboundView1 VISIBLE before the
                // message list is passed to Converter.inflateData along with that container.
                itemStepperMessageVisibility = itemStepperShowMessageView ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200008002L) != 0) {
                LiveData<String> itemLastNameError = null;
                if (Item != null) {
                    // read Item.lastNameError
                    itemLastNameError = Item.lastNameError;
                }
                updateLiveDataRegistration(15, itemLastNameError);

                if (itemLastNameError != null) {
                    itemLastNameErrorValue = itemLastNameError.getValue();
                }
            }
            // pan feeds both the editable panTextinput and the read-only mboundView17 from one
            // read.
            if ((dirtyFlags & 0x200010002L) != 0) {
                LiveData<String> itemPan = null;
                if (Item != null) {
                    // read Item.pan
                    itemPan = Item.pan;
                }
                updateLiveDataRegistration(16, itemPan);

                if (itemPan != null) {
                    itemPanValue = itemPan.getValue();
                }
            }
            if ((dirtyFlags & 0x200020002L) != 0) {
                LiveData<String> itemReEnterBankAcNumbError = null;
                if (Item != null) {
                    // read Item.reEnterBankAcNumbError
                    itemReEnterBankAcNumbError = Item.reEnterBankAcNumbError;
                }
                updateLiveDataRegistration(17, itemReEnterBankAcNumbError);

                if (itemReEnterBankAcNumbError != null) {
                    itemReEnterBankAcNumbErrorValue = itemReEnterBankAcNumbError.getValue();
                }
            }
            // Feeds radioMonthly only, one-way; no inverse listener is attached to either radio
            // button.
            if ((dirtyFlags & 0x200040002L) != 0) {
                LiveData<Boolean> itemIsMonthlyChecked = null;
                if (Item != null) {
                    // read Item.isMonthlyChecked
                    itemIsMonthlyChecked = Item.isMonthlyChecked;
                }
                updateLiveDataRegistration(18, itemIsMonthlyChecked);

                itemIsMonthlyCheckedValue = ViewDataBinding.safeUnbox(itemIsMonthlyChecked != null ? itemIsMonthlyChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x200080002L) != 0) {
                LiveData<String> itemLastName = null;
                if (Item != null) {
                    // read Item.lastName
                    itemLastName = Item.lastName;
                }
                updateLiveDataRegistration(19, itemLastName);

                if (itemLastName != null) {
                    itemLastNameValue = itemLastName.getValue();
                }
            }
            // branch is read for display only, in mboundView25 and mboundView38.
            if ((dirtyFlags & 0x200100002L) != 0) {
                LiveData<String> itemBranch = null;
                if (Item != null) {
                    // read Item.branch
                    itemBranch = Item.branch;
                }
                updateLiveDataRegistration(20, itemBranch);

                if (itemBranch != null) {
                    itemBranchValue = itemBranch.getValue();
                }
            }
            if ((dirtyFlags & 0x200200002L) != 0) {
                LiveData<String> itemDobError = null;
                if (Item != null) {
                    // read Item.dobError
                    itemDobError = Item.dobError;
                }
                updateLiveDataRegistration(21, itemDobError);

                if (itemDobError != null) {
                    itemDobErrorValue = itemDobError.getValue();
                }
            }
            if ((dirtyFlags & 0x200400002L) != 0) {
                LiveData<Boolean> itemIsValidPan = null;
                if (Item != null) {
                    // read Item.isValidPan
                    itemIsValidPan = Item.isValidPan;
                }
                updateLiveDataRegistration(22, itemIsValidPan);

                // As with the bank account icon, true loads the green check with mboundView3's
                // context and anything else leaves the drawable null.
                boolean itemIsValidPanValue = ViewDataBinding.safeUnbox(itemIsValidPan != null ? itemIsValidPan.getValue() : null);
                if ((dirtyFlags & 0x200400002L) != 0) {
                    if (itemIsValidPanValue) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if (itemIsValidPanValue) {
                    itemIsValidPanEndIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_check_circle_green_24dp);
                }
            }
            // One textDob read serves both datepickerEdittext and mboundView18.
            if ((dirtyFlags & 0x200800002L) != 0) {
                LiveData<String> itemTextDob = null;
                if (Item != null) {
                    // read Item.textDob
                    itemTextDob = Item.textDob;
                }
                updateLiveDataRegistration(23, itemTextDob);

                if (itemTextDob != null) {
                    itemTextDobValue = itemTextDob.getValue();
                }
            }
            // isNameEditable gates the other-name field and its checkbox, separately from
            // isClientNameEditable, which gates the first, middle and last names.
            if ((dirtyFlags & 0x201000002L) != 0) {
                LiveData<Boolean> itemIsNameEditable = null;
                if (Item != null) {
                    // read Item.isNameEditable
                    itemIsNameEditable = Item.isNameEditable;
                }
                updateLiveDataRegistration(24, itemIsNameEditable);

                itemIsNameEditableValue = ViewDataBinding.safeUnbox(itemIsNameEditable != null ? itemIsNameEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x202000002L) != 0) {
                LiveData<String> itemBankAcNumb = null;
                if (Item != null) {
                    // read Item.bankAcNumb
                    itemBankAcNumb = Item.bankAcNumb;
                }
                updateLiveDataRegistration(25, itemBankAcNumb);

                if (itemBankAcNumb != null) {
                    itemBankAcNumbValue = itemBankAcNumb.getValue();
                }
            }
            if ((dirtyFlags & 0x204000002L) != 0) {
                LiveData<Boolean> itemIsQuarterlyChecked = null;
                if (Item != null) {
                    // read Item.isQuarterlyChecked
                    itemIsQuarterlyChecked = Item.isQuarterlyChecked;
                }
                updateLiveDataRegistration(26, itemIsQuarterlyChecked);

                itemIsQuarterlyCheckedValue = ViewDataBinding.safeUnbox(itemIsQuarterlyChecked != null ? itemIsQuarterlyChecked.getValue() : null);
            }
            // isClientNameEditable is read once and applied to all three name fields in the write
            // step.
            if ((dirtyFlags & 0x208000002L) != 0) {
                LiveData<Boolean> itemIsClientNameEditable = null;
                if (Item != null) {
                    // read Item.isClientNameEditable
                    itemIsClientNameEditable = Item.isClientNameEditable;
                }
                updateLiveDataRegistration(27, itemIsClientNameEditable);

                itemIsClientNameEditableValue = ViewDataBinding.safeUnbox(itemIsClientNameEditable != null ? itemIsClientNameEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x210000002L) != 0) {
                LiveData<String> itemFirstNameError = null;
                if (Item != null) {
                    // read Item.firstNameError
                    itemFirstNameError = Item.firstNameError;
                }
                updateLiveDataRegistration(28, itemFirstNameError);

                if (itemFirstNameError != null) {
                    itemFirstNameErrorValue = itemFirstNameError.getValue();
                }
            }
            // bank, like branch, is display-only here and appears in mboundView24 and
            // mboundView37.
            if ((dirtyFlags & 0x220000002L) != 0) {
                LiveData<String> itemBank = null;
                if (Item != null) {
                    // read Item.bank
                    itemBank = Item.bank;
                }
                updateLiveDataRegistration(29, itemBank);

                if (itemBank != null) {
                    itemBankValue = itemBank.getValue();
                }
            }
            if ((dirtyFlags & 0x240000002L) != 0) {
                LiveData<String> itemOtherNameError = null;
                if (Item != null) {
                    // read Item.otherNameError
                    itemOtherNameError = Item.otherNameError;
                }
                updateLiveDataRegistration(30, itemOtherNameError);

                if (itemOtherNameError != null) {
                    itemOtherNameErrorValue = itemOtherNameError.getValue();
                }
            }
            // termsCheck feeds termCheckbox, and the checkbox's inverse listener writes taps back
            // into the same LiveData.
            if ((dirtyFlags & 0x280000002L) != 0) {
                LiveData<Boolean> itemTermsCheck = null;
                if (Item != null) {
                    // read Item.termsCheck
                    itemTermsCheck = Item.termsCheck;
                }
                updateLiveDataRegistration(31, itemTermsCheck);

                itemTermsCheckValue = ViewDataBinding.safeUnbox(itemTermsCheck != null ? itemTermsCheck.getValue() : null);
            }
            // Mask 0x300000002 combines bit 32 (0x100000000), the item bit and the full-refresh
            // bit.
            if ((dirtyFlags & 0x300000002L) != 0) {
                LiveData<String> itemReEnterBankAcNumb = null;
                if (Item != null) {
                    // read Item.reEnterBankAcNumb
                    itemReEnterBankAcNumb = Item.reEnterBankAcNumb;
                }
                updateLiveDataRegistration(32, itemReEnterBankAcNumb);

                if (itemReEnterBankAcNumb != null) {
                    itemReEnterBankAcNumbValue = itemReEnterBankAcNumb.getValue();
                }
            }
        }
        // Runs only when bit 33 is set. The branding flag and the global user are not observed, so
        // a later change to either shows only after invalidateAll.
        if ((dirtyFlags & 0x200000000L) != 0) {
            // branding-dependent checkbox and radio drawables
            boolean espresso = DIY.getInstance().isEspresso();
            // DIYGlobals.user may be null, in which case userUsername stays null and mboundView19
            // gets null text.
            User user = DIYGlobals.user;
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (espresso) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            // Example: isEspresso() returning true selects espresso_radio_check_uncheck for
            // radioMonthly, and false selects sk_radio_check_uncheck; radioQuarterly and the three
            // checkboxes follow the same choice.
            radioMonthlyButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioMonthly.getContext(), espresso ? R.drawable.espresso_radio_check_uncheck : R.drawable.sk_radio_check_uncheck);
            termCheckboxButtonDrawable = espresso ? androidx.appcompat.content.res.AppCompatResources.getDrawable(termCheckbox.getContext(), R.drawable.espresso_check_uncheck) : androidx.appcompat.content.res.AppCompatResources.getDrawable(termCheckbox.getContext(), R.drawable.sk_check_uncheck);
            runningAuthCheckboxButtonDrawable = espresso ? androidx.appcompat.content.res.AppCompatResources.getDrawable(runningAuthCheckbox.getContext(), R.drawable.espresso_check_uncheck) : androidx.appcompat.content.res.AppCompatResources.getDrawable(runningAuthCheckbox.getContext(), R.drawable.sk_check_uncheck);
            radioQuarterlyButtonDrawable = espresso ? androidx.appcompat.content.res.AppCompatResources.getDrawable(radioQuarterly.getContext(), R.drawable.espresso_radio_check_uncheck) : androidx.appcompat.content.res.AppCompatResources.getDrawable(radioQuarterly.getContext(), R.drawable.sk_radio_check_uncheck);
            othernameCheckboxButtonDrawable = espresso ? androidx.appcompat.content.res.AppCompatResources.getDrawable(othernameCheckbox.getContext(), R.drawable.espresso_check_uncheck) : androidx.appcompat.content.res.AppCompatResources.getDrawable(othernameCheckbox.getContext(), R.drawable.sk_check_uncheck);
            userUsername = user != null ? user.getUsername() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x200000000L) != 0) {
            // Listeners and watchers are attached only on full refresh; setItem alone does not
            // re-attach them. The inverse listeners read mItem when they fire, so they keep
            // targeting the current view model.
            this.authInfoIcon.setOnClickListener(mCallback17);
            // Each text watcher carries one inverse listener, linking that field's edits back to
            // its MutableLiveData.
            adapters.BindingAdapters.setTextWatcher(this.bankacnoEditext, null, bankacnoEditextandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.datepickerEdittext, null, datepickerEdittextandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtFirstName, null, edtFirstNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtLastName, null, edtLastNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtMiddleName, null, edtMiddleNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtOthername, null, edtOthernameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.ifscTI, null, ifscTIandroidTextAttrChanged);
            // Written only here, so the username is not updated when DIYGlobals.user changes until
            // the next full refresh.
            adapters.BindingAdapters.setText(this.mboundView19, userUsername);
            this.mboundView23.setOnClickListener(mCallback16);
            this.mboundView34.setOnClickListener(mCallback18);
            this.mboundView40.setOnClickListener(mCallback19);
            // mboundView7 is source 1, mboundView23 source 2, authInfoIcon source 3, mboundView34
            // source 4 and mboundView40 source 5.
            this.mboundView7.setOnClickListener(mCallback15);
            adapters.BindingAdapters.setButtonDrawable(this.othernameCheckbox, othernameCheckboxButtonDrawable);
            // The inverse listener becomes the attribute-changed callback, so toggling
            // othernameCheckbox writes into anyOtherName.
            CompoundButtonBindingAdapter.setListeners(this.othernameCheckbox, null, othernameCheckboxandroidCheckedAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.panTextinput, null, panTextinputandroidTextAttrChanged);
            adapters.BindingAdapters.setButtonDrawable(this.radioMonthly, radioMonthlyButtonDrawable);
            adapters.BindingAdapters.setButtonDrawable(this.radioQuarterly, radioQuarterlyButtonDrawable);
            adapters.BindingAdapters.setTextWatcher(this.rebankacnoEditext, null, rebankacnoEditextandroidTextAttrChanged);
            adapters.BindingAdapters.setButtonDrawable(this.runningAuthCheckbox, runningAuthCheckboxButtonDrawable);
            CompoundButtonBindingAdapter.setListeners(this.runningAuthCheckbox, null, runningAuthCheckboxandroidCheckedAttrChanged);
            adapters.BindingAdapters.setButtonDrawable(this.termCheckbox, termCheckboxButtonDrawable);
            CompoundButtonBindingAdapter.setListeners(this.termCheckbox, null, termCheckboxandroidCheckedAttrChanged);
        }
        // From here on each write uses the same mask as its read block, so a view changes only
        // when its source, the item or the full-refresh bit is dirty.
        if ((dirtyFlags & 0x202000002L) != 0) {
            // Writing the account number back completes the two-way loop started by
            // bankacnoEditextandroidTextAttrChanged.
            adapters.BindingAdapters.setText(this.bankacnoEditext, itemBankAcNumbValue);
        }
        if ((dirtyFlags & 0x200000006L) != 0) {
            // The account number, IFSC and re-entry fields are always enabled or disabled
            // together.
            this.bankacnoEditext.setEnabled(itemIsBankEditableValue);
            this.ifscTI.setEnabled(itemIsBankEditableValue);
            this.rebankacnoEditext.setEnabled(itemIsBankEditableValue);
        }
        if ((dirtyFlags & 0x200000802L) != 0) {
            this.datepickerEdittext.setEnabled(itemIsDobEditableValue);
        }
        if ((dirtyFlags & 0x200800002L) != 0) {
            // The same date string goes to the editable picker and to the read-only copy.
            adapters.BindingAdapters.setText(this.datepickerEdittext, itemTextDobValue);
            adapters.BindingAdapters.setText(this.mboundView18, itemTextDobValue);
        }
        if ((dirtyFlags & 0x200200002L) != 0) {
            // CommonViewModel.setErrorMessage receives the layout and the message, which may be
            // null.
            CommonViewModel.setErrorMessage(this.datepickerTextinput, itemDobErrorValue);
        }
        if ((dirtyFlags & 0x208000002L) != 0) {
            // The first, middle and last name fields share one enabled state from
            // isClientNameEditable.
            this.edtFirstName.setEnabled(itemIsClientNameEditableValue);
            this.edtLastName.setEnabled(itemIsClientNameEditableValue);
            this.edtMiddleName.setEnabled(itemIsClientNameEditableValue);
        }
        if ((dirtyFlags & 0x200000042L) != 0) {
            adapters.BindingAdapters.setText(this.edtFirstName, itemFirstNameValue);
        }
        if ((dirtyFlags & 0x200080002L) != 0) {
            adapters.BindingAdapters.setText(this.edtLastName, itemLastNameValue);
        }
        if ((dirtyFlags & 0x200000202L) != 0) {
            adapters.BindingAdapters.setText(this.edtMiddleName, itemMiddleNameValue);
        }
        if ((dirtyFlags & 0x201000002L) != 0) {
            this.edtOthername.setEnabled(itemIsNameEditableValue);
            this.othernameCheckbox.setEnabled(itemIsNameEditableValue);
        }
        if ((dirtyFlags & 0x200000012L) != 0) {
            adapters.BindingAdapters.setText(this.edtOthername, itemOtherNameValue);
        }
        if ((dirtyFlags & 0x200000022L) != 0) {
            adapters.BindingAdapters.setText(this.ifscTI, itemIfscValue);
            adapters.BindingAdapters.setText(this.mboundView39, itemIfscValue);
        }
        if ((dirtyFlags & 0x200004002L) != 0) {
            CommonViewModel.setErrorMessage(this.inputSearchIf, itemIfscErrorValue);
        }
        if ((dirtyFlags & 0x200000002L) != 0) {
            // Visibility is set before Converter.inflateData receives the container and the
            // objection list, which is null when there is no stepper.
            this.mboundView1.setVisibility(itemStepperMessageVisibility);
            Converter.inflateData(this.mboundView1, itemStepperObjectionMessages);
        }
        if ((dirtyFlags & 0x200008002L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView10, itemLastNameErrorValue);
        }
        if ((dirtyFlags & 0x240000002L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView14, itemOtherNameErrorValue);
        }
        if ((dirtyFlags & 0x200000003L) != 0) {
            // The other-name layout and the checkbox both follow anyOtherName. setChecked skips
            // the call when the box already matches, which keeps the toggle from looping through
            // its inverse listener.
            this.mboundView14.setVisibility(itemAnyOtherNameVisibility);
            CompoundButtonBindingAdapter.setChecked(this.othernameCheckbox, itemAnyOtherNameValue);
        }
        if ((dirtyFlags & 0x20000000aL) != 0) {
            // isEditable is the single switch between the read-only cards and the editable areas;
            // it also enables mboundView23 and both checkboxes.
            this.mboundView16.setVisibility(itemIsEditableReadOnlyVisibility);
            this.mboundView2.setVisibility(itemIsEditableVisibility);
            this.mboundView20.setVisibility(itemIsEditableVisibility);
            this.mboundView23.setEnabled(itemIsEditableValue);
            this.mboundView36.setVisibility(itemIsEditableReadOnlyVisibility);
            this.mboundView40.setVisibility(itemIsEditableVisibility);
            this.runningAuthCheckbox.setEnabled(itemIsEditableValue);
            this.termCheckbox.setEnabled(itemIsEditableValue);
        }
        if ((dirtyFlags & 0x200010002L) != 0) {
            // The read-only and editable PAN views always receive the same value in the same pass.
            adapters.BindingAdapters.setText(this.mboundView17, itemPanValue);
            adapters.BindingAdapters.setText(this.panTextinput, itemPanValue);
        }
        if ((dirtyFlags & 0x220000002L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView24, itemBankValue);
            // bank is mirrored to both cards, so whichever card isEditable shows has the current
            // value.
            adapters.BindingAdapters.setText(this.mboundView37, itemBankValue);
        }
        if ((dirtyFlags & 0x200100002L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView25, itemBranchValue);
            adapters.BindingAdapters.setText(this.mboundView38, itemBranchValue);
        }
        if ((dirtyFlags & 0x200002002L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView26, itemBankAcNumbErrorValue);
        }
        if ((dirtyFlags & 0x200020002L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView28, itemReEnterBankAcNumbErrorValue);
        }
        if ((dirtyFlags & 0x200001002L) != 0) {
            // A null drawable, as when validBankAccountNumber is false or null, removes the end
            // icon.
            this.mboundView28.setEndIconDrawable(itemValidBankAccountNumberEndIcon);
        }
        if ((dirtyFlags & 0x200000082L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView3, itemPanErrorValue);
        }
        if ((dirtyFlags & 0x200400002L) != 0) {
            // A null drawable, as when isValidPan is false or null, removes the PAN end icon.
            this.mboundView3.setEndIconDrawable(itemIsValidPanEndIcon);
        }
        if ((dirtyFlags & 0x210000002L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView8, itemFirstNameErrorValue);
        }
        if ((dirtyFlags & 0x200000402L) != 0) {
            this.panTextinput.setEnabled(itemIsPanEditableValue);
        }
        if ((dirtyFlags & 0x200040002L) != 0) {
            // radioMonthly's checked state comes only from isMonthlyChecked; setChecked leaves the
            // button alone if it already matches.
            CompoundButtonBindingAdapter.setChecked(this.radioMonthly, itemIsMonthlyCheckedValue);
        }
        if ((dirtyFlags & 0x204000002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioQuarterly, itemIsQuarterlyCheckedValue);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            // Completes the two-way loop for the re-entered account number started by
            // rebankacnoEditextandroidTextAttrChanged.
            adapters.BindingAdapters.setText(this.rebankacnoEditext, itemReEnterBankAcNumbValue);
        }
        if ((dirtyFlags & 0x200000102L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.runningAuthCheckbox, itemRunningAuthCheckedValue);
        }
        if ((dirtyFlags & 0x280000002L) != 0) {
            // A null termsCheck became false through safeUnbox, so the box is shown unchecked.
            CompoundButtonBindingAdapter.setChecked(this.termCheckbox, itemTermsCheckValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs when one of the five listeners fires; sourceId is the id given in the constructor.
        // Each case reads mItem once and calls its action only when a view model is set, so taps
        // before setItem do nothing.
        switch(sourceId) {
            // Source 2 comes from mboundView23, which is enabled only while isEditable is true.
            case 2: {
                // localize variables for thread safety
                // item
                PanAndBankDetailsViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // The clicked view is not passed on; ifscOptionText takes no arguments.
                    item.ifscOptionText();
                }
                break;
            }
            // Source 5 comes from mboundView40, which is visible only while isEditable is true.
            case 5: {
                // localize variables for thread safety
                // item
                PanAndBankDetailsViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // onSubmit is called with no arguments; the clicked view is not passed on.
                    item.onSubmit();
                }
                break;
            }
            // Source 4 comes from mboundView34.
            case 4: {
                // localize variables for thread safety
                // item
                PanAndBankDetailsViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.setTermsOfUse();
                }
                break;
            }
            // Source 3 comes from authInfoIcon.
            case 3: {
                // localize variables for thread safety
                // item
                PanAndBankDetailsViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.runningAuthInfo();
                }
                break;
            }
            // Source 1 comes from mboundView7.
            case 1: {
                // localize variables for thread safety
                // item
                PanAndBankDetailsViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // onPanVerifyClick is called with no arguments; any result reaches the views
                    // only through the view model's LiveData fields.
                    item.onPanVerifyClick();
                }
                break;
            }
        }
    }
}
