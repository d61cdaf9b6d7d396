/*
 * Keeps a form layout and a LifeInsuranceDetailViewModel in two-way sync. Each observable field of
 * the model is registered under a local slot id, and a change to it sets one bit of mDirtyFlags
 * and requests a rebind; executeBindings then snapshots and clears those bits, re-reads only the
 * affected fields and pushes them into eight text boxes, a checkbox, a container's visibility and
 * three spinners. In the other direction, inverse listeners copy what the user types, checks or
 * selects back into the same fields, and the confirm button calls submit on the model. These
 * listeners are installed on the first full pass. The model comes in through setItem or
 * setVariable and may be null, in which case the views receive empty defaults.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynolin.uao.BR;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel;

import java.util.List;

/**
 * Holds fifteen views captured by mapBindings. Each mboundViewN field keeps the index of its view
 * in that bindings array, so mboundView7 is bindings[7]. The class also receives the confirm
 * button's clicks through _internalCallbackOnClick, because it implements the callback Listener
 * interface.
 */
public class ActivityLifeinsuranceDetailBindingImpl extends ActivityLifeinsuranceDetailBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables stay null. mapBindings therefore gets no included layouts and no
        // id-to-index table, and every captured view comes from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text box for item.policyTerm, at slot 12 and dirty bit 0x1000. Its edits come back through
     * mboundView1androidTextAttrChanged.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Text box for item.premiumPaidByName, at slot 5 and dirty bit 0x20.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    /**
     * Text box for item.premiumPaidByPAN, at slot 10 and dirty bit 0x400.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    /**
     * Text box for item.premium, at slot 2 and dirty bit 0x4.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Text box for item.premiumPaymentTerm, at slot 9 and dirty bit 0x200.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * Text box for item.sumAssured, at slot 6 and dirty bit 0x40.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * Text box for item.bankBranch, at slot 11 and dirty bit 0x800.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    /**
     * Text box for item.premiumAmount, at slot 3 and dirty bit 0x8.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    /**
     * Checkbox two-way bound to item.isPremiumPaidByProposer (slot 8, bit 0x100). The same value
     * also drives the visibility of mboundView9.
     */
    private final com.google.android.material.checkbox.MaterialCheckBox mboundView8;
    /**
     * Container that is VISIBLE while isPremiumPaidByProposer is true and GONE otherwise, so it
     * takes no space when hidden. Only its visibility is bound here.
     */
    private final android.widget.LinearLayout mboundView9;
    // click callback of the confirm button
    private final View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in mboundView1 once the watcher has been installed. mItem is
        // read when the change happens, so the listener follows whichever model setItem last
        // supplied and needs no reinstalling when the model is swapped.
        @Override
        public void onChange() {
            // Inverse of item.policyTerm.get()
            //         is item.policyTerm.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            // With no model, or with a null policyTerm field, the typed text stays in the view but
            // is stored nowhere.
            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.policyTerm
                ObservableField<String> itemPolicyTerm = item.policyTerm;

                boolean itemPolicyTermJavaLangObjectNull = (itemPolicyTerm) != (null);
                if (itemPolicyTermJavaLangObjectNull) {
                    // ObservableField.set notifies with BR._all, which lands in
                    // onChangeItemPolicyTerm, sets bit 0x1000 and schedules a rebind. The value
                    // then echoes back into mboundView1, which does no harm because
                    // TextViewBindingAdapter.setText leaves the view alone when its text already
                    // matches.
                    itemPolicyTerm.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.premiumPaidByName.get()
            //         is item.premiumPaidByName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.premiumPaidByName
                ObservableField<String> itemPremiumPaidByName = item.premiumPaidByName;

                boolean itemPremiumPaidByNameJavaLangObjectNull = (itemPremiumPaidByName) != (null);
                if (itemPremiumPaidByNameJavaLangObjectNull) {
                    // Same flow as the policyTerm listener: text from mboundView10 is stored, bit
                    // 0x20 is set, and the following pass re-reads premiumPaidByName.
                    itemPremiumPaidByName.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.premiumPaidByPAN.get()
            //         is item.premiumPaidByPAN.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.premiumPaidByPAN
                ObservableField<String> itemPremiumPaidByPAN = item.premiumPaidByPAN;

                boolean itemPremiumPaidByPANJavaLangObjectNull = (itemPremiumPaidByPAN) != (null);
                if (itemPremiumPaidByPANJavaLangObjectNull) {
                    // Text from mboundView11 goes into premiumPaidByPAN. Its notification sets bit
                    // 0x400, and that bit only refreshes mboundView11.
                    itemPremiumPaidByPAN.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.premium.get()
            //         is item.premium.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.premium
                ObservableField<String> itemPremium = item.premium;

                boolean itemPremiumJavaLangObjectNull = (itemPremium) != (null);
                if (itemPremiumJavaLangObjectNull) {
                    // Text from mboundView2 goes into premium. Its notification sets bit 0x4, and
                    // the block under mask 0x2006 re-reads it.
                    itemPremium.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.premiumPaymentTerm.get()
            //         is item.premiumPaymentTerm.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.premiumPaymentTerm
                ObservableField<String> itemPremiumPaymentTerm = item.premiumPaymentTerm;

                boolean itemPremiumPaymentTermJavaLangObjectNull = (itemPremiumPaymentTerm) != (null);
                if (itemPremiumPaymentTermJavaLangObjectNull) {
                    // Text from mboundView3 goes into premiumPaymentTerm and sets bit 0x200.
                    itemPremiumPaymentTerm.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.sumAssured.get()
            //         is item.sumAssured.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.sumAssured
                ObservableField<String> itemSumAssured = item.sumAssured;

                boolean itemSumAssuredJavaLangObjectNull = (itemSumAssured) != (null);
                if (itemSumAssuredJavaLangObjectNull) {
                    // Text from mboundView4 goes into sumAssured and sets bit 0x40.
                    itemSumAssured.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.bankBranch.get()
            //         is item.bankBranch.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.bankBranch
                ObservableField<String> itemBankBranch = item.bankBranch;

                boolean itemBankBranchJavaLangObjectNull = (itemBankBranch) != (null);
                if (itemBankBranchJavaLangObjectNull) {
                    // Text from mboundView6 goes into bankBranch and sets bit 0x800.
                    itemBankBranch.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.premiumAmount.get()
            //         is item.premiumAmount.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.premiumAmount
                ObservableField<String> itemPremiumAmount = item.premiumAmount;

                boolean itemPremiumAmountJavaLangObjectNull = (itemPremiumAmount) != (null);
                if (itemPremiumAmountJavaLangObjectNull) {
                    // Text from mboundView7 goes into premiumAmount and sets bit 0x8.
                    itemPremiumAmount.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isPremiumPaidByProposer.get()
            //         is item.isPremiumPaidByProposer.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.isPremiumPaidByProposer
                ObservableBoolean itemIsPremiumPaidByProposer = item.isPremiumPaidByProposer;

                boolean itemIsPremiumPaidByProposerJavaLangObjectNull = (itemIsPremiumPaidByProposer) != (null);
                if (itemIsPremiumPaidByProposerJavaLangObjectNull) {
                    // ObservableBoolean notifies only when the value actually flips. A flip sets
                    // bit 0x100, and the following pass shows or hides mboundView9 to match. For
                    // example, checking the box sets true, and the container becomes VISIBLE.
                    itemIsPremiumPaidByProposer.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener spinnerPaymentMethodandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converter.toInt(item.getPaymentOptions(), item.paymentMethod.get())
            //         is item.paymentMethod.set(Converter.toItem(item.getPaymentOptions(), (int) callbackArg_0))
            int callbackArg_0 = spinnerPaymentMethod.getSelectedItemPosition();
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.paymentMethod
                ObservableField<TagData> itemPaymentMethod = item.paymentMethod;

                boolean itemPaymentMethodJavaLangObjectNull = (itemPaymentMethod) != (null);
                if (itemPaymentMethodJavaLangObjectNull) {
                    // The options list is read from the model at selection time, not from the
                    // spinner's adapter. For example, picking row 2 stores
                    // Converter.toItem(getPaymentOptions(), 2) and sets bit 0x10, and the
                    // following pass then sets the spinner back to the position Converter.toInt
                    // computes.
                    itemPaymentMethod.set(Converter.toItem(item.getPaymentOptions(), callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener spinnerRelationandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converter.toInt(item.getRelationshipOptions(), item.relation.get())
            //         is item.relation.set(Converter.toItem(item.getRelationshipOptions(), (int) callbackArg_0))
            int callbackArg_0 = spinnerRelation.getSelectedItemPosition();
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.relation
                ObservableField<TagData> itemRelation = item.relation;

                boolean itemRelationJavaLangObjectNull = (itemRelation) != (null);
                if (itemRelationJavaLangObjectNull) {
                    // Same conversion for the relation spinner, using getRelationshipOptions. The
                    // stored value sets bit 0x1, and the block under mask 0x2003 recomputes the
                    // position.
                    itemRelation.set(Converter.toItem(item.getRelationshipOptions(), callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener spinnerRenewalPreferenceandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converter.toInt(item.getPremiumRenewalPreferenceOptions(), item.premiumRenewalPreference.get())
            //         is item.premiumRenewalPreference.set(Converter.toItem(item.getPremiumRenewalPreferenceOptions(), (int) callbackArg_0))
            int callbackArg_0 = spinnerRenewalPreference.getSelectedItemPosition();
            // localize variables for thread safety
            // item
            LifeInsuranceDetailViewModel item = mItem;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.premiumRenewalPreference
                ObservableField<TagData> itemPremiumRenewalPreference = item.premiumRenewalPreference;

                boolean itemPremiumRenewalPreferenceJavaLangObjectNull = (itemPremiumRenewalPreference) != (null);
                if (itemPremiumRenewalPreferenceJavaLangObjectNull) {
                    // Same conversion for the renewal-preference spinner, using
                    // getPremiumRenewalPreferenceOptions. The stored value sets bit 0x80.
                    itemPremiumRenewalPreference.set(Converter.toItem(item.getPremiumRenewalPreferenceOptions(), callbackArg_0));
                }
            }
        }
    };
    // status bit map
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects fifteen tagged views into an array indexed 0 to 14. The
     * private constructor below casts each entry to a fixed type, so the layout's tags must match
     * these indexes.
     */
    public ActivityLifeinsuranceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLifeinsuranceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, ids 0 to 12, used by updateRegistration and
        // onFieldChange. Entries 14, 5, 12 and 13 become the superclass's buttonConfirm and its
        // three spinner fields.
        super(bindingComponent, root, 13
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[13]
            );
        // The view's tag is cleared once the view is captured, because mapBindings has already
        // read it; the tag is then free for other use.
        this.buttonConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.spinnerPaymentMethod.setTag(null);
        this.spinnerRelation.setTag(null);
        this.spinnerRenewalPreference.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback12 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Requests the first full pass, which installs every listener and fills every view.
        // mCallback12 is created just before it so that this pass has a click listener to attach.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them. 0x2000 alone matches every mask tested in
     * executeBindings, so other pending bits would add nothing. The same call also replaces the
     * all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is owed. It becomes false only after executeBindings has taken the
     * snapshot and nothing has changed since.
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
     * Generic entry point keyed by BR ids. Only BR.item is accepted and passed on to setItem; any
     * other id is ignored and reported as false. An object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 1 observes the model itself. updateRegistration moves the change listener from the old
     * model to the new one, or drops it for null. Bit 0x2 appears in every field mask in
     * executeBindings, so one setItem makes all fields be re-read and re-registered on the new
     * model.
     */
    @Override
    public void setItem(com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(BR.item) informs observers of this binding that the item changed.
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setters in a row cost one pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Called by the superclass when a registered observable notifies. localFieldId is the slot
     * given to updateRegistration, and the switch sends it to that field's handler, for example
     * slot 9 to premiumPaymentTerm. A true result tells the caller a rebind is needed, and an
     * unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings always registers the same field of the
                // model at the same slot, with the matching type.
                return onChangeItemRelation((androidx.databinding.ObservableField<com.cynolin.uao.model.TagData>) object, fieldId);
            case 1 :
                return onChangeItem((com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel) object, fieldId);
            case 2 :
                return onChangeItemPremium((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPremiumAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemPaymentMethod((androidx.databinding.ObservableField<com.cynolin.uao.model.TagData>) object, fieldId);
            case 5 :
                return onChangeItemPremiumPaidByName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemSumAssured((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemPremiumRenewalPreference((androidx.databinding.ObservableField<com.cynolin.uao.model.TagData>) object, fieldId);
            case 8 :
                return onChangeItemIsPremiumPaidByProposer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemPremiumPaymentTerm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemPremiumPaidByPAN((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemBankBranch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemPolicyTerm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-value notification (BR._all), which is what ObservableField.set
     * sends. It marks bit 0x1 so the relation spinner's position is recomputed; any other field id
     * is ignored and causes no rebind.
     */
    private boolean onChangeItemRelation(androidx.databinding.ObservableField<com.cynolin.uao.model.TagData> ItemRelation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all notification from the model marks bit 0x2, which re-reads every field exactly as
     * setItem does. Notifications for single properties of the model return false, because no view
     * here depends on them.
     */
    private boolean onChangeItem(com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 so that premium is re-read and written to mboundView2.
     */
    private boolean onChangeItemPremium(androidx.databinding.ObservableField<java.lang.String> ItemPremium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 so that premiumAmount is re-read and written to mboundView7.
     */
    private boolean onChangeItemPremiumAmount(androidx.databinding.ObservableField<java.lang.String> ItemPremiumAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 so that spinnerPaymentMethod's selected position is recomputed.
     */
    private boolean onChangeItemPaymentMethod(androidx.databinding.ObservableField<com.cynolin.uao.model.TagData> ItemPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 so that premiumPaidByName is re-read and written to mboundView10.
     */
    private boolean onChangeItemPremiumPaidByName(androidx.databinding.ObservableField<java.lang.String> ItemPremiumPaidByName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 so that sumAssured is re-read and written to mboundView4.
     */
    private boolean onChangeItemSumAssured(androidx.databinding.ObservableField<java.lang.String> ItemSumAssured, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 so that spinnerRenewalPreference's selected position is recomputed.
     */
    private boolean onChangeItemPremiumRenewalPreference(androidx.databinding.ObservableField<com.cynolin.uao.model.TagData> ItemPremiumRenewalPreference, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100, which refreshes both the checkbox and the visibility of mboundView9.
     */
    private boolean onChangeItemIsPremiumPaidByProposer(androidx.databinding.ObservableBoolean ItemIsPremiumPaidByProposer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200 so that premiumPaymentTerm is re-read and written to mboundView3.
     */
    private boolean onChangeItemPremiumPaymentTerm(androidx.databinding.ObservableField<java.lang.String> ItemPremiumPaymentTerm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x400 so that premiumPaidByPAN is re-read and written to mboundView11.
     */
    private boolean onChangeItemPremiumPaidByPAN(androidx.databinding.ObservableField<java.lang.String> ItemPremiumPaidByPAN, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x800 so that bankBranch is re-read and written to mboundView6.
     */
    private boolean onChangeItemBankBranch(androidx.databinding.ObservableField<java.lang.String> ItemBankBranch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1000 so that policyTerm is re-read and written to mboundView1.
     */
    private boolean onChangeItemPolicyTerm(androidx.databinding.ObservableField<java.lang.String> ItemPolicyTerm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after requestRebind. The flags are copied and zeroed under the lock, so a change that
     * arrives while the views are being updated sets fresh bits and causes another pass instead of
     * being lost. Values left at their defaults (null text, false, position 0, null lists) are
     * what the views receive when there is no model.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        LifeInsuranceDetailViewModel item = mItem;
        // item.premium.get()
        String itemPremiumGet = null;
        // item.premiumAmount.get()
        String itemPremiumAmountGet = null;
        // item.premiumPaidByName.get()
        String itemPremiumPaidByNameGet = null;
        // item.sumAssured.get()
        String itemSumAssuredGet = null;
        // item.policyTerm.get()
        String itemPolicyTermGet = null;
        // item.isPremiumPaidByProposer.get()
        boolean itemIsPremiumPaidByProposerGet = false;
        // Converter.toInt(item.getPremiumRenewalPreferenceOptions(), item.premiumRenewalPreference.get())
        int itemPremiumRenewalPreferenceOptionsItemPremiumRenewalPreferenceGet = 0;
        // item.premiumPaymentTerm.get()
        String itemPremiumPaymentTermGet = null;
        // Converter.toInt(item.getPaymentOptions(), item.paymentMethod.get())
        int itemPaymentOptionsItemPaymentMethodGet = 0;
        // item.isPremiumPaidByProposer.get() ? View.VISIBLE : View.GONE
        int itemIsPremiumPaidByProposerBooleanViewVISIBLEViewGONE = 0;
        // Converter.toInt(item.getRelationshipOptions(), item.relation.get())
        int itemRelationshipOptionsItemRelationGet = 0;
        // item.bankBranch.get()
        String itemBankBranchGet = null;
        // item.premiumPaidByPAN.get()
        String itemPremiumPaidByPANGet = null;
        // item.getPremiumRenewalPreferenceOptions()
        List itemPremiumRenewalPreferenceOptions = null;
        // item.getRelationshipOptions()
        List itemRelationshipOptions = null;
        // item.getPaymentOptions()
        List itemPaymentOptions = null;

        // 0x3fff covers bits 0x1 through 0x2000, so all field reading is skipped when the snapshot
        // holds none of them.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Mask 0x2003 is full rebind, model replaced, or relation set. With a null model,
            // itemRelation and the options list stay null, updateRegistration(0, null) drops any
            // old listener, and Converter.toInt receives (null, null).
            if ((dirtyFlags & 0x2003L) != 0) {
                // item.relation
                ObservableField<TagData> itemRelation = null;
                if (item != null) {
                    // read item.relation
                    itemRelation = item.relation;
                    // read item.getRelationshipOptions()
                    itemRelationshipOptions = item.getRelationshipOptions();
                }
                // Registering again on every pass follows the model if it now holds a different
                // ObservableField object at relation. Without this, sets on the new object would
                // never reach onChangeItemRelation.
                updateRegistration(0, itemRelation);
                // read Converter.toInt(item.getRelationshipOptions(), item.relation.get())
                itemRelationshipOptionsItemRelationGet = Converter.toInt(itemRelationshipOptions, itemRelation != null ? itemRelation.get() : null);
            }
            // Same read-and-register pattern for premium under mask 0x2006. With no model or no
            // field, itemPremiumGet stays null, and mboundView2 is then given null text.
            if ((dirtyFlags & 0x2006L) != 0) {
                // item.premium
                ObservableField<String> itemPremium = null;
                if (item != null) {
                    // read item.premium
                    itemPremium = item.premium;
                }
                updateRegistration(2, itemPremium);
                if (itemPremium != null) {
                    // read item.premium.get()
                    itemPremiumGet = itemPremium.get();
                }
            }
            // The payment options are read together with the selection, so Converter.toInt works
            // on the same list that setEntries puts into the spinner.
            if ((dirtyFlags & 0x2012L) != 0) {
                // item.paymentMethod
                ObservableField<TagData> itemPaymentMethod = null;
                if (item != null) {
                    // read item.getPaymentOptions()
                    itemPaymentOptions = item.getPaymentOptions();
                    // read item.paymentMethod
                    itemPaymentMethod = item.paymentMethod;
                }
                // Slot 4 tracks paymentMethod; a null field unregisters the slot.
                updateRegistration(4, itemPaymentMethod);
                // read Converter.toInt(item.getPaymentOptions(), item.paymentMethod.get())
                itemPaymentOptionsItemPaymentMethodGet = Converter.toInt(itemPaymentOptions, itemPaymentMethod != null ? itemPaymentMethod.get() : null);
            }
            // Mask 0x200a is premiumAmount (0x8) plus model (0x2) plus full rebind.
            if ((dirtyFlags & 0x200aL) != 0) {
                // item.premiumAmount
                ObservableField<String> itemPremiumAmount = null;
                if (item != null) {
                    // read item.premiumAmount
                    itemPremiumAmount = item.premiumAmount;
                }
                updateRegistration(3, itemPremiumAmount);
                if (itemPremiumAmount != null) {
                    // read item.premiumAmount.get()
                    itemPremiumAmountGet = itemPremiumAmount.get();
                }
            }
            // Mask 0x2022 is premiumPaidByName (0x20) plus model plus full rebind, read at slot 5.
            if ((dirtyFlags & 0x2022L) != 0) {
                // item.premiumPaidByName
                ObservableField<String> itemPremiumPaidByName = null;
                if (item != null) {
                    // read item.premiumPaidByName
                    itemPremiumPaidByName = item.premiumPaidByName;
                }
                updateRegistration(5, itemPremiumPaidByName);
                if (itemPremiumPaidByName != null) {
                    // read item.premiumPaidByName.get()
                    itemPremiumPaidByNameGet = itemPremiumPaidByName.get();
                }
            }
            // Mask 0x2042 is sumAssured (0x40) plus model plus full rebind, read at slot 6.
            if ((dirtyFlags & 0x2042L) != 0) {
                // item.sumAssured
                ObservableField<String> itemSumAssured = null;
                if (item != null) {
                    // read item.sumAssured
                    itemSumAssured = item.sumAssured;
                }
                updateRegistration(6, itemSumAssured);
                if (itemSumAssured != null) {
                    // read item.sumAssured.get()
                    itemSumAssuredGet = itemSumAssured.get();
                }
            }
            // The renewal-preference options and current value are read together so that the
            // computed position matches the list given to setEntries.
            if ((dirtyFlags & 0x2082L) != 0) {
                // item.premiumRenewalPreference
                ObservableField<TagData> itemPremiumRenewalPreference = null;
                if (item != null) {
                    // read item.premiumRenewalPreference
                    itemPremiumRenewalPreference = item.premiumRenewalPreference;
                    // read item.getPremiumRenewalPreferenceOptions()
                    itemPremiumRenewalPreferenceOptions = item.getPremiumRenewalPreferenceOptions();
                }
                updateRegistration(7, itemPremiumRenewalPreference);
                // read Converter.toInt(item.getPremiumRenewalPreferenceOptions(), item.premiumRenewalPreference.get())
                itemPremiumRenewalPreferenceOptionsItemPremiumRenewalPreferenceGet = Converter.toInt(itemPremiumRenewalPreferenceOptions, itemPremiumRenewalPreference != null ? itemPremiumRenewalPreference.get() : null);
            }
            if ((dirtyFlags & 0x2102L) != 0) {
                // item.isPremiumPaidByProposer
                ObservableBoolean itemIsPremiumPaidByProposer = null;
                if (item != null) {
                    // read item.isPremiumPaidByProposer
                    itemIsPremiumPaidByProposer = item.isPremiumPaidByProposer;
                }
                // With no model or field, itemIsPremiumPaidByProposerGet stays false, so the
                // checkbox is cleared and mboundView9 ends up GONE.
                updateRegistration(8, itemIsPremiumPaidByProposer);
                if (itemIsPremiumPaidByProposer != null) {
                    // read item.isPremiumPaidByProposer.get()
                    itemIsPremiumPaidByProposerGet = itemIsPremiumPaidByProposer.get();
                }
                if((dirtyFlags & 0x2102L) != 0) {
                    if(itemIsPremiumPaidByProposerGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read item.isPremiumPaidByProposer.get() ? View.VISIBLE : View.GONE
                itemIsPremiumPaidByProposerBooleanViewVISIBLEViewGONE = ((itemIsPremiumPaidByProposerGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x2202 is premiumPaymentTerm (0x200) plus model plus full rebind, read at slot
            // 9.
            if ((dirtyFlags & 0x2202L) != 0) {
                // item.premiumPaymentTerm
                ObservableField<String> itemPremiumPaymentTerm = null;
                if (item != null) {
                    // read item.premiumPaymentTerm
                    itemPremiumPaymentTerm = item.premiumPaymentTerm;
                }
                updateRegistration(9, itemPremiumPaymentTerm);
                if (itemPremiumPaymentTerm != null) {
                    // read item.premiumPaymentTerm.get()
                    itemPremiumPaymentTermGet = itemPremiumPaymentTerm.get();
                }
            }
            // Mask 0x2402 is premiumPaidByPAN (0x400) plus model plus full rebind, read at slot
            // 10.
            if ((dirtyFlags & 0x2402L) != 0) {
                // item.premiumPaidByPAN
                ObservableField<String> itemPremiumPaidByPAN = null;
                if (item != null) {
                    // read item.premiumPaidByPAN
                    itemPremiumPaidByPAN = item.premiumPaidByPAN;
                }
                updateRegistration(10, itemPremiumPaidByPAN);
                if (itemPremiumPaidByPAN != null) {
                    // read item.premiumPaidByPAN.get()
                    itemPremiumPaidByPANGet = itemPremiumPaidByPAN.get();
                }
            }
            // Mask 0x2802 is bankBranch (0x800) plus model plus full rebind, read at slot 11.
            if ((dirtyFlags & 0x2802L) != 0) {
                // item.bankBranch
                ObservableField<String> itemBankBranch = null;
                if (item != null) {
                    // read item.bankBranch
                    itemBankBranch = item.bankBranch;
                }
                updateRegistration(11, itemBankBranch);
                if (itemBankBranch != null) {
                    // read item.bankBranch.get()
                    itemBankBranchGet = itemBankBranch.get();
                }
            }
            // Mask 0x3002 is policyTerm (0x1000) plus model plus full rebind, read at slot 12.
            if ((dirtyFlags & 0x3002L) != 0) {
                // item.policyTerm
                ObservableField<String> itemPolicyTerm = null;
                if (item != null) {
                    // read item.policyTerm
                    itemPolicyTerm = item.policyTerm;
                }
                updateRegistration(12, itemPolicyTerm);
                if (itemPolicyTerm != null) {
                    // read item.policyTerm.get()
                    itemPolicyTermGet = itemPolicyTerm.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are attached only on a full rebind, never on setItem, because each one
            // looks up mItem when it fires. A tap on the button reaches _internalCallbackOnClick
            // with source id 1.
            this.buttonConfirm.setOnClickListener(mCallback12);
            // With the three hook arguments null, the watcher does nothing except forward each
            // text change to the inverse listener, which writes the text into the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            // Checkbox changes are forwarded to mboundView8androidCheckedAttrChanged, and no
            // separate OnCheckedChangeListener is set.
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
            // Selection events of all three spinners go to their inverse listeners; the
            // item-selected and nothing-selected hooks are left null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerPaymentMethod, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spinnerPaymentMethodandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerRelation, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spinnerRelationandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerRenewalPreference, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spinnerRenewalPreferenceandroidSelectedItemPositionAttrChanged);
        }
        // Each setter uses the same mask as the block that computed its value, so a view is
        // touched only when its value was re-read. For example, a snapshot of just 0x1000 reaches
        // only this setText.
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemPolicyTermGet);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, itemPremiumPaidByNameGet);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, itemPremiumPaidByPANGet);
        }
        if ((dirtyFlags & 0x2006L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemPremiumGet);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemPremiumPaymentTermGet);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemSumAssuredGet);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, itemBankBranchGet);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, itemPremiumAmountGet);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            // The checkbox and the container change together from one value: true checks the box
            // and shows mboundView9, and false unchecks it and hides the container with GONE.
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, itemIsPremiumPaidByProposerGet);
            this.mboundView9.setVisibility(itemIsPremiumPaidByProposerBooleanViewVISIBLEViewGONE);
        }
        // Entries change only when the model is replaced or on a full rebind, because the option
        // lists come from plain getters with no change listener. 0x2002 lies inside 0x2003, 0x2012
        // and 0x2082, so all three lists have been read whenever they are applied here; with no
        // model they are null.
        if ((dirtyFlags & 0x2002L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spinnerPaymentMethod, itemPaymentOptions);
            AbsSpinnerBindingAdapter.setEntries(this.spinnerRelation, itemRelationshipOptions);
            AbsSpinnerBindingAdapter.setEntries(this.spinnerRenewalPreference, itemPremiumRenewalPreferenceOptions);
        }
        // Selections are applied after the entries above so that each position refers to the list
        // just installed. For example, a model swap (0x2) sets entries first and then positions.
        if ((dirtyFlags & 0x2012L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerPaymentMethod, itemPaymentOptionsItemPaymentMethodGet);
        }
        // Relation's position is refreshed on a relation set (0x1), a model swap or a full rebind.
        if ((dirtyFlags & 0x2003L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerRelation, itemRelationshipOptionsItemRelationGet);
        }
        // Renewal-preference position is refreshed on bit 0x80, a model swap or a full rebind.
        if ((dirtyFlags & 0x2082L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerRenewalPreference, itemPremiumRenewalPreferenceOptionsItemPremiumRenewalPreferenceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel item = mItem;

        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // sourceId is not examined because mCallback12, with id 1, is the only click callback.
        // With no model the tap does nothing.
        if (itemJavaLangObjectNull) {
            // submit is called on whichever model is set at the moment of the tap.
            item.submit();
        }
    }
}
