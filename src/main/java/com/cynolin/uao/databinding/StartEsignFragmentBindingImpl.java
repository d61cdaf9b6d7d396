/*
 * Binds a StartESignViewModel to the e-sign start screen. Observable booleans on the model decide
 * which layouts, buttons and checkboxes are visible or checked, signatureType fills a label, and
 * six views forward clicks to model methods. Each observed field owns one bit in mDirtyFlags.
 * setItem, invalidateAll and the onChange handlers set bits and request a rebind. executeBindings
 * later takes a snapshot of those bits, rereads only the affected model fields and pushes them to
 * the views. Click listeners are built once in the constructor and attached only on a full rebind
 * (bit 0x100), when a DIY.getInstance().isEspresso() check also chooses the checkbox drawables.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;

import adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import compat.BindingUtils;

/**
 * Implements the callback Listener interface so that each OnClickListener wrapper built in the
 * constructor hands its click, tagged with a small source id, back to _internalCallbackOnClick.
 */
public class StartEsignFragmentBindingImpl extends StartEsignFragmentBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by resource id; every bound view reaches the bindings array
     * through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * These views need updates or listeners but are not exposed by the base binding, so they are
     * cached here as private finals, each taken from a fixed slot of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout layout12;
    @NonNull
    private final com.google.android.material.button.MaterialButton button13;
    @NonNull
    private final android.widget.LinearLayout layout14;
    @NonNull
    private final com.google.android.material.button.MaterialButton button15;
    @NonNull
    private final android.widget.LinearLayout layout16;
    @NonNull
    private final com.google.android.material.button.MaterialButton button17;
    @NonNull
    private final android.widget.LinearLayout layout3;
    @NonNull
    private final android.widget.TextView label4;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout5;
    @NonNull
    private final android.widget.LinearLayout layout7;
    @NonNull
    private final android.widget.TextView label8;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * There is one listener per clickable view; each wraps this binding with a source id that the
     * switch in _internalCallbackOnClick matches.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root's view tree into an 18-slot array (indices 0 to 17), which the
     * private constructor then unpacks by index.
     */
    public StartEsignFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StartEsignFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange. The five
        // views passed here become public fields of the base class, and each cast throws
        // ClassCastException if the inflated layout holds a different widget in that slot.
        super(bindingComponent, root, 8
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Each cached view's binding tag is cleared once the view is held in a field.
        this.cardviewEmailverify.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layout12 = (android.widget.LinearLayout) bindings[12];
        this.layout12.setTag(null);
        this.button13 = (com.google.android.material.button.MaterialButton) bindings[13];
        this.button13.setTag(null);
        this.layout14 = (android.widget.LinearLayout) bindings[14];
        this.layout14.setTag(null);
        this.button15 = (com.google.android.material.button.MaterialButton) bindings[15];
        this.button15.setTag(null);
        this.layout16 = (android.widget.LinearLayout) bindings[16];
        this.layout16.setTag(null);
        this.button17 = (com.google.android.material.button.MaterialButton) bindings[17];
        this.button17.setTag(null);
        this.layout3 = (android.widget.LinearLayout) bindings[3];
        this.layout3.setTag(null);
        this.label4 = (android.widget.TextView) bindings[4];
        this.label4.setTag(null);
        this.relativeLayout5 = (android.widget.RelativeLayout) bindings[5];
        this.relativeLayout5.setTag(null);
        this.layout7 = (android.widget.LinearLayout) bindings[7];
        this.layout7.setTag(null);
        this.label8 = (android.widget.TextView) bindings[8];
        this.label8.setTag(null);
        this.relativeLayout9 = (android.widget.RelativeLayout) bindings[9];
        this.relativeLayout9.setTag(null);
        this.mitcCheckbox.setTag(null);
        this.termCheckbox.setTag(null);
        this.textMitc.setTag(null);
        this.txtVerfiemail.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.cynolin.uao.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.cynolin.uao.generated.callback.OnClickListener(this, 5);
        // mCallback7 carries source id 1, so clicks on txtVerfiemail land in case 1 of
        // _internalCallbackOnClick, which calls Verify().
        mCallback7 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // The binding starts fully dirty, so the first executeBindings attaches listeners and
        // drawables and sets every view state even before an item is set.
        invalidateAll();
    }

    /**
     * This assigns the flags instead of ORing them, and 0x100 alone is enough. Every update mask
     * (0x101, 0x103, 0x105 up to 0x181) includes 0x100, so the next pass refreshes every view.
     * Listeners and drawables are attached only when 0x100 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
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
     * Returns true only for BR.item; any other variable id is ignored and reported as false. A
     * non-null value of the wrong class fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.StartESignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Item) makes the model local field 0, so whole-model changes reach
     * onChangeItem. Bit 0x1 is part of every update mask, so the next pass rereads all fields of
     * the new model and re-registers fields 1 to 7 against its observables.
     */
    public void setItem(@Nullable com.cynolin.uao.viewmodel.StartESignViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding that item changed;
        // super.requestRebind then schedules the update pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the model and 1 to 7 are its
     * observable booleans. Returning true reports a relevant change, so a rebind is requested; an
     * unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.StartESignViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsMITCChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemShowPdfViewer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemIsVisibleVerifyEmail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemEnableEsignStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemIsTermsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemEnableAgentESign((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemEnableView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the model bit; a change reported for any other
     * property id returns false and schedules nothing.
     */
    private boolean onChangeItem(com.cynolin.uao.viewmodel.StartESignViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0x103, so a change here rereads isMITCChecked and resets the
     * checked state of mitcCheckbox without touching any other view.
     */
    private boolean onChangeItemIsMITCChecked(androidx.databinding.ObservableBoolean ItemIsMITCChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0x105, which sets the visibility of layout3.
     */
    private boolean onChangeItemShowPdfViewer(androidx.databinding.ObservableBoolean ItemShowPdfViewer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to mask 0x109, which shows or hides cardviewEmailverify.
     */
    private boolean onChangeItemIsVisibleVerifyEmail(androidx.databinding.ObservableBoolean ItemIsVisibleVerifyEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0x111, which flips four views at once: layout16 follows the value,
     * while layout12, relativeLayout5 and relativeLayout9 take the opposite state.
     */
    private boolean onChangeItemEnableEsignStatus(androidx.databinding.ObservableBoolean ItemEnableEsignStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to mask 0x121, which resets the checked state of termCheckbox.
     */
    private boolean onChangeItemIsTermsChecked(androidx.databinding.ObservableBoolean ItemIsTermsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to mask 0x141, which sets the visibility of layout14.
     */
    private boolean onChangeItemEnableAgentESign(androidx.databinding.ObservableBoolean ItemEnableAgentESign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to mask 0x181, which reruns the isEspresso check and sets the visibility of
     * five views.
     */
    private boolean onChangeItemEnableView(androidx.databinding.ObservableBoolean ItemEnableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits and schedules another pass instead of being lost. A model field is read only
     * when its mask matches, and a view is written only under that same mask. A local left at its
     * default is therefore never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSignatureType = null;
        boolean itemIsMITCCheckedGet = false;
        boolean itemShowPdfViewerGet = false;
        int itemShowPdfViewerViewVISIBLEViewGONE = 0;
        boolean diyIsEspresso = false;
        boolean itemIsVisibleVerifyEmailGet = false;
        androidx.databinding.ObservableBoolean itemIsMITCChecked = null;
        androidx.databinding.ObservableBoolean itemShowPdfViewer = null;
        android.graphics.drawable.Drawable mitcCheckboxButtonDrawable = null;
        androidx.databinding.ObservableBoolean itemIsVisibleVerifyEmail = null;
        int itemIsVisibleVerifyEmailViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemEnableEsignStatus = null;
        boolean itemEnableEsignStatusGet = false;
        int itemEnableEsignStatusViewGONEViewVISIBLE = 0;
        int itemEnableViewViewVISIBLEViewGONE = 0;
        boolean itemIsTermsCheckedGet = false;
        int itemEnableAgentESignViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemIsTermsChecked = null;
        androidx.databinding.ObservableBoolean itemEnableAgentESign = null;
        boolean itemEnableAgentESignGet = false;
        androidx.databinding.ObservableBoolean itemEnableView = null;
        boolean itemEnableViewGet = false;
        boolean notEspressoAndItemEnableViewGet = false;
        int notEspressoAndItemEnableViewGetViewVISIBLEViewGONE = 0;
        com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;
        android.graphics.drawable.Drawable termCheckboxButtonDrawable = null;
        int itemEnableEsignStatusViewVISIBLEViewGONE = 0;

        // 0x1ff covers the eight field bits plus the full-rebind bit 0x100; the isEspresso block
        // below sits outside this test and is guarded on its own.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: isMITCChecked flips and onChangeItemIsMITCChecked sets 0x2. Because 0x2 &
            // 0x103 is non-zero, only this block and the checked-state write at the end run. If
            // item is null, get() is never called, the value stays false and the box ends up
            // unchecked.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (item != null) {
                        // read item.isMITCChecked
                        itemIsMITCChecked = item.isMITCChecked;
                    }
                    // Registering again on each pass keeps local field 1 pointed at the current
                    // model's observable, so its later changes arrive as localFieldId 1.
                    updateRegistration(1, itemIsMITCChecked);


                    if (itemIsMITCChecked != null) {
                        // read item.isMITCChecked.get()
                        itemIsMITCCheckedGet = itemIsMITCChecked.get();
                    }
            }
            // signatureType is read directly with no registration, so its value is refreshed only
            // when a new item is set or on a full rebind (0x101).
            if ((dirtyFlags & 0x101L) != 0) {

                    if (item != null) {
                        // read item.signatureType
                        itemSignatureType = item.signatureType;
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (item != null) {
                        // read item.showPdfViewer
                        itemShowPdfViewer = item.showPdfViewer;
                    }
                    updateRegistration(2, itemShowPdfViewer);


                    if (itemShowPdfViewer != null) {
                        // read item.showPdfViewer.get()
                        itemShowPdfViewerGet = itemShowPdfViewer.get();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(itemShowPdfViewerGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read item.showPdfViewer.get() ? View.VISIBLE : View.GONE
                    itemShowPdfViewerViewVISIBLEViewGONE = ((itemShowPdfViewerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (item != null) {
                        // read item.isVisibleVerifyEmail
                        itemIsVisibleVerifyEmail = item.isVisibleVerifyEmail;
                    }
                    updateRegistration(3, itemIsVisibleVerifyEmail);


                    if (itemIsVisibleVerifyEmail != null) {
                        // read item.isVisibleVerifyEmail.get()
                        itemIsVisibleVerifyEmailGet = itemIsVisibleVerifyEmail.get();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(itemIsVisibleVerifyEmailGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read item.isVisibleVerifyEmail.get() ? View.VISIBLE : View.GONE
                    itemIsVisibleVerifyEmailViewVISIBLEViewGONE = ((itemIsVisibleVerifyEmailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // If item or enableEsignStatus is null, the value stays false: layout12,
            // relativeLayout5 and relativeLayout9 show and layout16 hides.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (item != null) {
                        // read item.enableEsignStatus
                        itemEnableEsignStatus = item.enableEsignStatus;
                    }
                    updateRegistration(4, itemEnableEsignStatus);


                    if (itemEnableEsignStatus != null) {
                        // read item.enableEsignStatus.get()
                        itemEnableEsignStatusGet = itemEnableEsignStatus.get();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(itemEnableEsignStatusGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read item.enableEsignStatus.get() ? View.GONE : View.VISIBLE
                    itemEnableEsignStatusViewGONEViewVISIBLE = ((itemEnableEsignStatusGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read item.enableEsignStatus.get() ? View.VISIBLE : View.GONE
                    itemEnableEsignStatusViewVISIBLEViewGONE = ((itemEnableEsignStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (item != null) {
                        // read item.isTermsChecked
                        itemIsTermsChecked = item.isTermsChecked;
                    }
                    updateRegistration(5, itemIsTermsChecked);


                    if (itemIsTermsChecked != null) {
                        // read item.isTermsChecked.get()
                        itemIsTermsCheckedGet = itemIsTermsChecked.get();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.enableAgentESign
                        itemEnableAgentESign = item.enableAgentESign;
                    }
                    updateRegistration(6, itemEnableAgentESign);


                    if (itemEnableAgentESign != null) {
                        // read item.enableAgentESign.get()
                        itemEnableAgentESignGet = itemEnableAgentESign.get();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(itemEnableAgentESignGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read item.enableAgentESign.get() ? View.VISIBLE : View.GONE
                    itemEnableAgentESignViewVISIBLEViewGONE = ((itemEnableAgentESignGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.enableView
                        itemEnableView = item.enableView;
                    }
                    updateRegistration(7, itemEnableView);


                    if (itemEnableView != null) {
                        // read item.enableView.get()
                        itemEnableViewGet = itemEnableView.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemEnableViewGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read item.enableView.get() ? View.VISIBLE : View.GONE
                    itemEnableViewViewVISIBLEViewGONE = ((itemEnableViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // This block shares mask 0x181 with enableView because the terms row combines isEspresso
        // with enableView. isEspresso is read fresh and is not observed, so a change to it takes
        // effect only when item, enableView or a full rebind sets this mask.
        if ((dirtyFlags & 0x181L) != 0) {

                // read DIY.getInstance().isEspresso()
                diyIsEspresso = com.cynolin.uao.DIY.getInstance().isEspresso();
            if((dirtyFlags & 0x100L) != 0) {
                if(diyIsEspresso) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
            }


                // read !DIY.getInstance().isEspresso() & item.enableView.get()
                notEspressoAndItemEnableViewGet = (!diyIsEspresso) & (itemEnableViewGet);
            if((dirtyFlags & 0x181L) != 0) {
                if(notEspressoAndItemEnableViewGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (!DIY.getInstance().isEspresso() & item.enableView.get()) ? View.VISIBLE : View.GONE
                notEspressoAndItemEnableViewGetViewVISIBLEViewGONE = ((notEspressoAndItemEnableViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The drawables depend only on isEspresso, so they are resolved only on a full rebind
            // (0x100); each checkbox resolves its drawable through its own context.
            if ((dirtyFlags & 0x100L) != 0) {
                mitcCheckboxButtonDrawable = BindingUtils.getDrawable(this.mitcCheckbox.getContext(), ((diyIsEspresso) ? (com.cynolin.uao.R.drawable.espresso_check_uncheck) : (com.cynolin.uao.R.drawable.sk_check_uncheck)));
                termCheckboxButtonDrawable = BindingUtils.getDrawable(this.termCheckbox.getContext(), ((diyIsEspresso) ? (com.cynolin.uao.R.drawable.espresso_check_uncheck) : (com.cynolin.uao.R.drawable.sk_check_uncheck)));
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.cardviewEmailverify.setVisibility(itemIsVisibleVerifyEmailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.layout12.setVisibility(itemEnableEsignStatusViewGONEViewVISIBLE);
            this.layout16.setVisibility(itemEnableEsignStatusViewVISIBLEViewGONE);
            this.relativeLayout5.setVisibility(itemEnableEsignStatusViewGONEViewVISIBLE);
            this.relativeLayout9.setVisibility(itemEnableEsignStatusViewGONEViewVISIBLE);
        }
        // Example: with enableView true and isEspresso false, all five views show. With enableView
        // true and isEspresso true, button13, mitcCheckbox and textMitc show while layout7 and
        // termCheckbox hide. With enableView false, all five hide.
        if ((dirtyFlags & 0x181L) != 0) {
            this.button13.setVisibility(itemEnableViewViewVISIBLEViewGONE);
            this.layout7.setVisibility(notEspressoAndItemEnableViewGetViewVISIBLEViewGONE);
            this.mitcCheckbox.setVisibility(itemEnableViewViewVISIBLEViewGONE);
            this.termCheckbox.setVisibility(notEspressoAndItemEnableViewGetViewVISIBLEViewGONE);
            this.textMitc.setVisibility(itemEnableViewViewVISIBLEViewGONE);
        }
        // The listeners are final fields and the drawables depend only on isEspresso, so both are
        // applied only on a full rebind; an isEspresso change alone does not refresh the
        // drawables.
        if ((dirtyFlags & 0x100L) != 0) {
            this.button13.setOnClickListener(mCallback4);
            this.button15.setOnClickListener(mCallback5);
            this.button17.setOnClickListener(mCallback6);
            this.layout3.setOnClickListener(mCallback2);
            this.label8.setOnClickListener(mCallback3);
            BindingAdapters.setButtonDrawable(this.mitcCheckbox, mitcCheckboxButtonDrawable);
            BindingAdapters.setButtonDrawable(this.termCheckbox, termCheckboxButtonDrawable);
            this.txtVerfiemail.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.layout14.setVisibility(itemEnableAgentESignViewVISIBLEViewGONE);
        }
        // layout3 carries both its onShowPDF click listener and this visibility, so with
        // showPdfViewer false the view is gone and that click cannot happen.
        if ((dirtyFlags & 0x105L) != 0) {
            this.layout3.setVisibility(itemShowPdfViewerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.setText(this.label4, itemSignatureType);
        }
        // Only pushes the model value into the box; no listener in this binding copies the box's
        // state back to isMITCChecked.
        if ((dirtyFlags & 0x103L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mitcCheckbox, itemIsMITCCheckedGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termCheckbox, itemIsTermsCheckedGet);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Maps each source id to a model action: 1 is txtVerfiemail calling Verify, 2 is layout3
        // calling onShowPDF, 3 is label8 calling showTariffSheet, 4 is button13 calling
        // onProceedESignClick, 5 is button15 calling onProceedAgentESignClick, and 6 is button17
        // calling onProceedKRAESignClick. With no item set, every click is dropped; an unknown id
        // does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;



                // mItem is read once into a local, so a setItem on another thread between the null
                // test and the call cannot turn into a null dereference.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onProceedKRAESignClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onShowPDF();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.showTariffSheet();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onProceedESignClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onProceedAgentESignClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.StartESignViewModel item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.Verify();
                }
                break;
            }
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
