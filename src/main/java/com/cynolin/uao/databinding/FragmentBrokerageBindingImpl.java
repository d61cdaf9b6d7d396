/*
 * Binds a BrokerageViewModel held in mItem to a fixed tree of twenty views. Each LiveData change
 * on the model sets a bit in mDirtyFlags and requests a rebind; executeBindings then reads only
 * the values whose bits are set and pushes them into views. Data also flows back: a spinner
 * selection is written into item.dpTariff by an inverse listener, and four clickable views route
 * through numbered OnClickListener callbacks into _internalCallbackOnClick, which calls model
 * methods. Bits 0x1 to 0x40 track the model and its six observed LiveData fields, 0x80 forces a
 * full rebind, and higher bits are set only inside executeBindings to pick branches.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationPayment;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.BrokerageViewModel;

import java.util.List;

/**
 * Implementing Listener lets the four click callbacks built in the constructor report back here
 * with their source id.
 */
public class FragmentBrokerageBindingImpl extends FragmentBrokerageBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry an id but no binding expression, with their slots in the
        // bindings array: body_layout at 18 and cut_txt at 19, which the constructor hands to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cut_txt, 19);
        sViewsWithIds.put(R.id.body_layout, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView16;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Reverse path for the spinner (view 3): a user selection is turned into a TagData and stored
     * in item.dpTariff, so the model follows the UI.
     */
    private InverseBindingListener mboundView3androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.dpTariff
            //         is item.dpTariff = (com.cynolin.uao.model.TagData) callbackArg_0
            int selectedValue = mboundView3.getSelectedItemPosition();
            // Reads mItem once into a local so the whole method works on one model even if setItem
            // runs meanwhile.
            com.cynolin.uao.viewmodel.BrokerageViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item != null
            boolean itemItem = false;
            // item.dpTariff
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> itemDpTariff = null;



            itemItem = (item) != (null);
            if (itemItem) {




                itemDpTariff = item.dpTariff;

                itemJavaLangObjectNull = (itemDpTariff) != (null);
                if (itemJavaLangObjectNull) {




                    // Maps the selected position back to a TagData using the same list the spinner
                    // entries were filled from.
                    com.cynolin.uao.model.TagData value = com.cynolin.uao.mvvm.Converter.toItem(item.getDpTariffList(), selectedValue);




                    // Setting the value notifies observers, including this binding's slot 2, which
                    // marks 0x4 and later re-sets the spinner position through Converter.toInt.
                    itemDpTariff.setValue(value);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentBrokerageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 20 views into an array indexed by their binding
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBrokerageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, ids 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Each bound view is taken from its slot and its tag reset to null once it has been found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.button.MaterialButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.google.android.material.button.MaterialButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback23 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        // Source ids tie each listener to a branch of _internalCallbackOnClick: 1 for view 4, 2
        // for view 5, 3 for view 16 and 4 for view 17.
        mCallback21 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, which fills every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 overwrites any earlier bits and falls inside every mask tested in
                // executeBindings, so everything is recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a model change or a forced refresh, means views are out of
            // date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.BrokerageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cynolin.uao.viewmodel.BrokerageViewModel Item) {
        // Moves observer slot 0 from the previous model to the new one; passing null just stops
        // observing.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every compute mask, so all model-derived views refresh, but listeners
            // are not re-attached because that needs 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 model, 1 isEditable, 2 dpTariff, 3
        // payment, 4 productFee, 5 selectedProductName, 6 isProductFree. A true result means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.BrokerageViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemDpTariff((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData>) object, fieldId);
            case 3 :
                return onChangeItemPayment((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.ApplicationPayment>) object, fieldId);
            case 4 :
                return onChangeItemProductFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemSelectedProductName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemIsProductFree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.BrokerageViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a property-specific id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x2; it falls only in mask 0x83, so just the editable-driven visibilities
     * of views 1, 16 and 17 recompute.
     */
    private boolean onChangeItemIsEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in mask 0x85, which recomputes the spinner position.
     */
    private boolean onChangeItemDpTariff(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> ItemDpTariff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls in mask 0x89, which refreshes the fee, amount and status texts.
     */
    private boolean onChangeItemPayment(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.ApplicationPayment> ItemPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only in mask 0xf1; the fee text is re-read there only when isProductFree is
     * false.
     */
    private boolean onChangeItemProductFee(androidx.lifecycle.MutableLiveData<java.lang.String> ItemProductFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls only in mask 0xf1; the product name is re-read only when isProductFree is
     * true.
     */
    private boolean onChangeItemSelectedProductName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSelectedProductName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls in both 0xc1 (labels and visibilities) and 0xf1 (view 9 text).
     */
    private boolean onChangeItemIsProductFree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsProductFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so a change arriving
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE1 = 0;
        java.lang.String itemIsProductFreeMboundView8AndroidStringLangProductMboundView8AndroidStringLangProductFee = null;
        java.lang.String itemIsProductFreeViewGONEViewVISIBLEItemIsProductFreeMboundView7AndroidStringLangYouSelectMboundView7AndroidStringLangPaymentSummary = null;
        int itemIsProductFreeAndroidDatabindingViewDataBindingSafeUnboxItemIsProductFreeGetValueViewGONEViewVISIBLE = 0;
        double itemPaymentAmountDouble0d = 0.0;
        double applicationFee = 0.0;
        java.lang.String paymentStatusText = null;
        BrokerageViewModel item = mItem;
        java.lang.Boolean itemIsEditableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValue = false;
        LiveData<java.lang.Boolean> itemIsEditable = null;
        LiveData<TagData> itemDpTariff = null;
        TagData itemDpTariffGetValue = null;
        List<TagData> itemDpTariffList = null;
        int dpTariffConverterAndroidDatabindingViewDataBindingSafeUnboxItemDpTariffGetValueInt = 0;
        LiveData<ApplicationPayment> itemPayment = null;
        ApplicationPayment itemPaymentGetValue = null;
        LiveData<java.lang.Boolean> itemIsProductFree = null;
        java.lang.Boolean itemIsProductFreeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree = false;
        LiveData<java.lang.String> itemProductFee = null;
        java.lang.String productFee = null;
        LiveData<java.lang.String> selectedProductName = null;
        java.lang.String productName = null;
        java.lang.String itemIsProductFreeViewGONEViewVISIBLEItemIsProductFree = null;
        boolean isTab = false;
        int itemIsTabViewVISIBLEViewGONE = 0;
        boolean kDSA = false;
        int kDSAViewVISIBLEViewGONE = 0;

        // 0xff covers the seven model bits plus 0x80; with none set, only the later
        // branch-specific steps can apply.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0x83 means the model, isEditable or a full refresh changed.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (item != null) {
                            // read item.isEditable
                            itemIsEditable = item.isEditable;
                        }
                        // Points observer slot 1 at the current isEditable LiveData, so one from a
                        // replaced model is no longer watched; null clears the slot.
                        updateLiveDataRegistration(1, itemIsEditable);


                        if (itemIsEditable != null) {
                            // read item.isEditable.getValue()
                            itemIsEditableGetValue = itemIsEditable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.isEditable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsEditableGetValue);
                    if((dirtyFlags & 0x83L) != 0) {
                        // safeUnbox turned a null model or value into false. For example, editable
                        // true gives 8 (GONE) for view 16 and 0 (VISIBLE) for views 1 and 17;
                        // false swaps them.
                        if(androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValue) {
                                dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isEditable.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValue) ? (8) : (0));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isEditable.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValue) ? (0) : (8));
                }


                // 0x85 means the model, dpTariff or a full refresh changed. The list comes from a
                // plain getter and is not observed, so a new list shows only after a model change
                // or a full refresh.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (item != null) {
                            // read item.dpTariff
                            itemDpTariff = item.dpTariff;
                            // read item.getDpTariffList()
                            itemDpTariffList = item.getDpTariffList();
                        }
                        updateLiveDataRegistration(2, itemDpTariff);


                        if (itemDpTariff != null) {
                            // read item.dpTariff.getValue()
                            itemDpTariffGetValue = itemDpTariff.getValue();
                        }


                        // read com.cynolin.uao.mvvm.Converter.toInt(item.getDpTariffList(),item.dpTariff.getValue())
                        dpTariffConverterAndroidDatabindingViewDataBindingSafeUnboxItemDpTariffGetValueInt = Converter.toInt(itemDpTariffList, itemDpTariffGetValue);
                }


                // 0x89 means the model, payment or a full refresh changed.
                if ((dirtyFlags & 0x89L) != 0) {

                        if (item != null) {
                            // read item.payment
                            itemPayment = item.payment;
                        }
                        updateLiveDataRegistration(3, itemPayment);


                        if (itemPayment != null) {
                            // read item.payment.getValue()
                            itemPaymentGetValue = itemPayment.getValue();
                        }


                        // With no payment, the fee and amount stay 0.0 and the status stays null,
                        // and those are what views 11, 13 and 15 receive.
                        if (itemPaymentGetValue != null) {
                            // read payment.getAmount()
                            itemPaymentAmountDouble0d = itemPaymentGetValue.getAmount();
                            // read payment.getStatusText()
                            paymentStatusText = itemPaymentGetValue.getStatusText();
                            // read payment.getApplicationFee()
                            applicationFee = itemPaymentGetValue.getApplicationFee();
                        }
                }


                // 0xf1 means the model, productFee, selectedProductName, isProductFree or a full
                // refresh changed. isProductFree is read even when only a text changed, because it
                // decides which text is shown.
                if ((dirtyFlags & 0xf1L) != 0) {

                        if (item != null) {
                            // read item.isProductFree
                            itemIsProductFree = item.isProductFree;
                        }
                        updateLiveDataRegistration(6, itemIsProductFree);


                        if (itemIsProductFree != null) {
                            // read item.isProductFree.getValue()
                            itemIsProductFreeGetValue = itemIsProductFree.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.isProductFree.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree = androidx.databinding.ViewDataBinding.safeUnbox(itemIsProductFreeGetValue);
                    // 0xc1 covers the parts driven only by isProductFree: the two labels and the
                    // visibility of views 10, 12 and 14.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree) {
                                dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    // Sets 0x2000 when the product is free, so selectedProductName is read below;
                    // otherwise it sets 0x1000 so productFee is read. Only the chosen LiveData is
                    // read and registered in this pass.
                    if((dirtyFlags & 0xf1L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // For example, isProductFree true gives view 8 lang_product, view 7
                    // lang_you_select, and 8 (GONE) for views 10, 12 and 14; false gives
                    // lang_product_fee, lang_payment_summary and 0 (VISIBLE).
                    if ((dirtyFlags & 0xc1L) != 0) {

                            // read item.isProductFree.getValue() ? R.string.lang_product : R.string.lang_product_fee
                            itemIsProductFreeMboundView8AndroidStringLangProductMboundView8AndroidStringLangProductFee = mboundView8.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree) ? (R.string.lang_product) : (R.string.lang_product_fee));
                            // read item.isProductFree.getValue() ? View.GONE : View.VISIBLE
                            itemIsProductFreeAndroidDatabindingViewDataBindingSafeUnboxItemIsProductFreeGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree) ? (8) : (0));
                            // read item.isProductFree.getValue() ? R.string.lang_you_select : R.string.lang_payment_summary
                            itemIsProductFreeViewGONEViewVISIBLEItemIsProductFreeMboundView7AndroidStringLangYouSelectMboundView7AndroidStringLangPaymentSummary = mboundView7.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree) ? (R.string.lang_you_select) : (R.string.lang_payment_summary));
                    }
                }


                // isTab is a plain field, not LiveData, so it is read only when the model changes
                // or on a full refresh.
                if ((dirtyFlags & 0x81L) != 0) {

                        if (item != null) {
                            // read item.isTab
                            isTab = item.isTab;
                        }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(isTab) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read item.isTab ? View.VISIBLE : View.GONE
                    itemIsTabViewVISIBLEViewGONE = ((isTab) ? (0) : (8));
                }
        }
        // isDSA() is read only on a full refresh, so view 6's visibility stays as set until the
        // next invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

                // read DIY.getInstance().isDSA()
                kDSA = DIY.getInstance().isDSA();
            if((dirtyFlags & 0x80L) != 0) {
                if(kDSA) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read DIY.getInstance().isDSA() ? View.VISIBLE : View.GONE
            kDSAViewVISIBLEViewGONE = ((kDSA) ? (0) : (8));
        }
        // Reached only through the 0x1000 branch, when the product is not free.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (item != null) {
                    // read item.productFee
                    itemProductFee = item.productFee;
                }
                updateLiveDataRegistration(4, itemProductFee);


                if (itemProductFee != null) {
                    // read item.productFee.getValue()
                    productFee = itemProductFee.getValue();
                }
        }
        // Reached only through the 0x2000 branch, when the product is free.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (item != null) {
                    // read item.selectedProductName
                    selectedProductName = item.selectedProductName;
                }
                updateLiveDataRegistration(5, selectedProductName);


                if (selectedProductName != null) {
                    // read item.selectedProductName.getValue()
                    productName = selectedProductName.getValue();
                }
        }

        // View 9 shows selectedProductName's value when isProductFree is true and productFee's
        // value otherwise; the one not read stays null.
        if ((dirtyFlags & 0xf1L) != 0) {

                // read item.isProductFree.getValue() ? item.selectedProductName.getValue() : item.productFee.getValue()
                itemIsProductFreeViewGONEViewVISIBLEItemIsProductFree = ((androidxDatabindingViewDataBindingSafeUnboxItemIsProductFree) ? (productName) : (productFee));
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {

            // The apply phase reuses the compute masks, so a view is written only when its value
            // was computed in this pass.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE1);
            this.mboundView16.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsEditableGetValueBooleanViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView10.setVisibility(itemIsProductFreeAndroidDatabindingViewDataBindingSafeUnboxItemIsProductFreeGetValueViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(itemIsProductFreeAndroidDatabindingViewDataBindingSafeUnboxItemIsProductFreeGetValueViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(itemIsProductFreeAndroidDatabindingViewDataBindingSafeUnboxItemIsProductFreeGetValueViewGONEViewVISIBLE);
            adapters.BindingAdapters.setText(this.mboundView7, itemIsProductFreeViewGONEViewVISIBLEItemIsProductFreeMboundView7AndroidStringLangYouSelectMboundView7AndroidStringLangPaymentSummary);
            adapters.BindingAdapters.setText(this.mboundView8, itemIsProductFreeMboundView8AndroidStringLangProductMboundView8AndroidStringLangProductFee);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The application fee goes to view 11, the amount to view 13 and the status text to
            // view 15.
            CommonViewModel.setTextInDouble(this.mboundView11, applicationFee);
            CommonViewModel.setTextInDouble(this.mboundView13, itemPaymentAmountDouble0d);
            adapters.BindingAdapters.setText(this.mboundView15, paymentStatusText);
        }
        // Listeners are final and attached only under 0x80, which means once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView16.setOnClickListener(mCallback22);
            this.mboundView17.setOnClickListener(mCallback23);
            // Hooks the inverse listener into the spinner with no selected or nothing-selected
            // callbacks, so user picks write back into dpTariff.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, null, null, mboundView3androidSelectedItemPositionAttrChanged);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
            this.mboundView6.setVisibility(kDSAViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView2.setVisibility(itemIsTabViewVISIBLEViewGONE);
            // The list read in the 0x85 block is available here, since that block always runs when
            // a 0x81 bit is set.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, itemDpTariffList);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // This runs after setEntries above, so the position indexes the newly set entries.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView3, dpTariffConverterAndroidDatabindingViewDataBindingSafeUnboxItemDpTariffGetValueInt);
        }
        if ((dirtyFlags & 0xf1L) != 0) {

            adapters.BindingAdapters.setText(this.mboundView9, itemIsProductFreeViewGONEViewVISIBLEItemIsProductFree);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem once and does nothing if no model is bound: 1 calls productDetail,
        // 2 termsNCond, 3 onSkipStage, 4 onSubmit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.BrokerageViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.productDetail();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.BrokerageViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onSubmit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.BrokerageViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.termsNCond();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.BrokerageViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onSkipStage();
                }
                break;
            }
        }
    }
}
