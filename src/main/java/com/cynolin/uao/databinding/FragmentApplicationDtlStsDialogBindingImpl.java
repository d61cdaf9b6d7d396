/*
 * Binds a StageValidationViewModel to the application detail dialog. Three observable properties
 * of the model decide which sections are visible, a fourth supplies the bank details text, and
 * static globals fill the name, email and username texts. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later snapshots those bits and
 * updates just the views whose mask they hit. Bit 0x40 marks a full refresh and is the only bit
 * that re-reads the globals. The included PAN–Aadhaar link binding shares this binding's lifecycle
 * owner, pending state and rebind pass.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.StageValidationViewModel;

import adapters.BindingAdapters;

public class FragmentApplicationDtlStsDialogBindingImpl extends FragmentApplicationDtlStsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: 0 to 9 are views located through their binding tags, 10 receives
        // the included layout placed inside the view at slot 1, and 11 holds the cancel image
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"layout_pan_aadhaar_link"},
            new int[] {10}, new int[] {R.layout.layout_pan_aadhaar_link});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentApplicationDtlStsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentApplicationDtlStsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching slots 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cynolin.uao.databinding.LayoutPanAadhaarLinkBinding) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag of each view once it has been located, leaving the tag free.
        this.attentionReqTxt.setTag(null);
        this.laoutValidations.setTag(null);
        // Links the included binding to this one, so rebind requests from the included layout go
        // through this binding.
        setContainedBinding(this.layoutPanLinkAadhaar);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtBankdetails.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because the rebind it requests reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 replaces the all-ones start value. Every mask in
                // executeBindings contains 0x40 (for example 0x40 & 0x61 = 0x40), so the next pass
                // refreshes every view and re-reads the globals.
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too, so a full refresh also reaches its views.
        layoutPanLinkAadhaar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout counts as pending here as well.
        if (layoutPanLinkAadhaar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
            setItem((StageValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StageValidationViewModel Item) {
        // Observes the new model in slot 0, so its property changes arrive in onFieldChange as
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 on its own misses the 0x40 mask, so a new item refreshes the visibility and
            // bank text but leaves the name, email and username texts as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData fields are observed only while a lifecycle owner is set, so the included layout
        // is given the same owner.
        layoutPanLinkAadhaar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls: 0 in setItem, then 1, 3 and 4 for the
        // LiveData fields and 5 for the ObservableBoolean in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((StageValidationViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsBankDetailsVisibile((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutPanLinkAadhaar((com.cynolin.uao.databinding.LayoutPanAadhaarLinkBinding) object, fieldId);
            case 3 :
                return onChangeItemBankDetailsInfo((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeItemShowStageValidationView((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeItemShowPanLinkAadhaar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(StageValidationViewModel Item, int fieldId) {
        // Only a BR._all notification marks the item dirty. Returning true makes the parent class
        // request a rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBankDetailsVisibile(androidx.lifecycle.MutableLiveData<Boolean> ItemIsBankDetailsVisibile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // LiveData changes arrive as BR._all, so a new isBankDetailsVisibile value
                    // sets 0x2 and the next pass reruns the 0x43 block.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPanLinkAadhaar(com.cynolin.uao.databinding.LayoutPanAadhaarLinkBinding LayoutPanLinkAadhaar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBankDetailsInfo(androidx.lifecycle.MutableLiveData<String> ItemBankDetailsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowStageValidationView(androidx.lifecycle.MutableLiveData<Boolean> ItemShowStageValidationView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowPanLinkAadhaar(androidx.databinding.ObservableBoolean ItemShowPanLinkAadhaar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means a change that arrives
            // while views are updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBankDetailsInfoGet = null;
        int itemIsBankDetailsVisibileViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<Boolean> itemIsBankDetailsVisibile = null;
        boolean itemIsBankDetailsVisibileGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemBankDetailsInfo = null;
        com.cynolin.uao.viewmodel.StageValidationViewModel item = mItem;
        androidx.databinding.ObservableBoolean itemShowPanLinkAadhaar = null;
        int itemIsBankDetailsVisibileViewVISIBLEViewGONE1 = 0;
        com.cynolin.uao.model.User diyGlobalsUser = null;
        com.cynolin.uao.model.PartyPerson diyGlobalsUserPartyPerson = null;
        androidx.lifecycle.MutableLiveData<Boolean> itemShowStageValidationView = null;
        boolean itemShowPanLinkAadhaarGet = false;
        java.lang.String intUtilsIsEspressoEspresso = null;
        java.lang.String diyGlobalsUserPartyPersonName = null;
        int itemShowStageValidationViewViewVISIBLEViewGONE = 0;
        boolean itemShowStageValidationViewGet = false;
        boolean intUtilsIsEspressoBoolean = false;
        int itemShowPanLinkAadhaarViewVISIBLEViewGONE = 0;
        java.lang.String diyGlobalsUserUsername = null;

        // 0x7b covers every source bit except 0x4, and the nested 0x61 test narrows it to item,
        // showPanLinkAadhaar or a full refresh.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.showPanLinkAadhaar
                    itemShowPanLinkAadhaar = item.showPanLinkAadhaar;
                }
                updateRegistration(5, itemShowPanLinkAadhaar);

                // With a null item or field nothing is read, so the flag stays false.
                if (itemShowPanLinkAadhaar != null) {
                    // read itemShowPanLinkAadhaar.get()
                    itemShowPanLinkAadhaarGet = itemShowPanLinkAadhaar.get();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(itemShowPanLinkAadhaarGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read itemShowPanLinkAadhaar.get() ? View.VISIBLE : View.GONE
                    itemShowPanLinkAadhaarViewVISIBLEViewGONE = ((itemShowPanLinkAadhaarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

                if (item != null) {
                    // read item.bankDetailsInfo
                    itemBankDetailsInfo = item.bankDetailsInfo;
                }
                // LiveData is registered through updateLiveDataRegistration, which observes via
                // the lifecycle owner; with no owner set, changes to bankDetailsInfo never reach
                // slot 3.
                updateLiveDataRegistration(3, itemBankDetailsInfo);


                if (itemBankDetailsInfo != null) {
                    // read item.bankDetailsInfo.getValue()
                    itemBankDetailsInfoGet = itemBankDetailsInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

                if (item != null) {
                    // read item.showStageValidationView
                    itemShowStageValidationView = item.showStageValidationView;
                }
                updateLiveDataRegistration(4, itemShowStageValidationView);


                if (itemShowStageValidationView != null) {
                    // read item.showStageValidationView.getValue()
                    itemShowStageValidationViewGet = ViewDataBinding.safeUnbox(itemShowStageValidationView.getValue());
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(itemShowStageValidationViewGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read item.showStageValidationView.getValue() ? View.VISIBLE : View.GONE
                    itemShowStageValidationViewViewVISIBLEViewGONE = ((itemShowStageValidationViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x43L) != 0) {

                if (item != null) {
                    // read item.isBankDetailsVisibile
                    itemIsBankDetailsVisibile = item.isBankDetailsVisibile;
                }
                updateLiveDataRegistration(1, itemIsBankDetailsVisibile);


                if (itemIsBankDetailsVisibile != null) {
                    // read item.isBankDetailsVisibile.getValue()
                    itemIsBankDetailsVisibileGet = ViewDataBinding.safeUnbox(itemIsBankDetailsVisibile.getValue());
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(itemIsBankDetailsVisibileGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read item.isBankDetailsVisibile.getValue() ? View.VISIBLE : View.GONE
                    itemIsBankDetailsVisibileViewVISIBLEViewGONE = ((itemIsBankDetailsVisibileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The globals and the isEspresso check are read only on a full refresh because nothing
        // observes them, so invalidateAll must be called after they change.
        if ((dirtyFlags & 0x40L) != 0) {

                // read DIYGlobals.userEmail
                intUtilsIsEspressoEspresso = com.cynolin.uao.DIYGlobals.userEmail;

                // read DIY.getInstance().isEspresso()
                intUtilsIsEspressoBoolean = com.cynolin.uao.DIY.getInstance().isEspresso();
            if((dirtyFlags & 0x40L) != 0) {
                if(intUtilsIsEspressoBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read DIYGlobals.user
                diyGlobalsUser = com.cynolin.uao.DIYGlobals.user;
                // read DIY.getInstance().isEspresso() ? View.VISIBLE : View.GONE
                itemIsBankDetailsVisibileViewVISIBLEViewGONE1 = (intUtilsIsEspressoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // A null user leaves both name and username null, and a user without a party person
            // leaves only the name null.
            if (diyGlobalsUser != null) {
                // read DIYGlobals.user.partyPerson
                diyGlobalsUserPartyPerson = diyGlobalsUser.getPartyPerson();
                // read DIYGlobals.user.username
                diyGlobalsUserUsername = diyGlobalsUser.getUsername();
            }
            if (diyGlobalsUserPartyPerson != null) {
                // read DIYGlobals.user.partyPerson.name
                diyGlobalsUserPartyPersonName = diyGlobalsUserPartyPerson.getName();
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {

            // Both views get the same visibility, so they show and hide together.
            this.attentionReqTxt.setVisibility(itemShowStageValidationViewViewVISIBLEViewGONE);
            this.laoutValidations.setVisibility(itemShowStageValidationViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setVisibility(itemShowPanLinkAadhaarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView2.setVisibility(itemIsBankDetailsVisibileViewVISIBLEViewGONE1);
            // BindingAdapters.setText may receive null here when the user or party person is
            // missing.
            BindingAdapters.setText(this.mboundView3, diyGlobalsUserPartyPersonName);
            BindingAdapters.setText(this.mboundView4, intUtilsIsEspressoEspresso);
            BindingAdapters.setText(this.mboundView5, diyGlobalsUserUsername);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView6.setVisibility(itemIsBankDetailsVisibileViewVISIBLEViewGONE);
            // txtBankdetails gets its visibility here and its text in the 0x49 block, so a change
            // to just one of the two LiveData fields updates just one of these properties.
            this.txtBankdetails.setVisibility(itemIsBankDetailsVisibileViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            BindingAdapters.setText(this.txtBankdetails, itemBankDetailsInfoGet);
        }
        // Runs the included layout's pending bindings in the same pass, after this layout's views
        // are updated.
        executeBindingsOn(layoutPanLinkAadhaar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.isBankDetailsVisibile
        flag 2 (0x4L): layoutPanLinkAadhaar
        flag 3 (0x8L): item.bankDetailsInfo
        flag 4 (0x10L): item.showStageValidationView
        flag 5 (0x20L): item.showPanLinkAadhaar
        flag 6 (0x40L): null
        flag 7 (0x80L): item.showPanLinkAadhaar.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.showPanLinkAadhaar.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): com.cynolin.uao.DIY.getInstance().isEspresso() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): com.cynolin.uao.DIY.getInstance().isEspresso() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.showStageValidationView.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): item.showStageValidationView.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): item.isBankDetailsVisibile.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): item.isBankDetailsVisibile.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
