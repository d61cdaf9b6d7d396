/*
 * Keeps the personal-detail screen and a CustPersonalDetailViewModel in sync in both directions.
 * Model-side changes set bits in mDirtyFlags (item, item.month, item.day, or everything), and
 * executeBindings later reads only the values those bits cover and pushes them into the views.
 * Listeners on the day and month spinners and on the three text fields write user edits back into
 * the model. A click on btnGetLoan goes through mCallback49 to item.submitPersonalInfo. Flags are
 * read and written under the instance lock.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

import adapters.BindingAdapters;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;

/**
 * Implementing Listener lets mCallback49, which is built with this instance, hand clicks back to
 * _internalCallbackOnClick.
 */
public class ActivityCustPersonalDetailBindingImpl extends ActivityCustPersonalDetailBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that are found by id to their index in the 11-slot bindings array. Slots 0 to
        // 6 hold the root and the views that have bound attributes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textinputlayout_name, 7);
        sViewsWithIds.put(R.id.spinnerYear, 8);
        sViewsWithIds.put(R.id.textinputlayout_pan, 9);
        sViewsWithIds.put(R.id.textinputlayout_adhar, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback49;
    // listeners
    private androidx.databinding.InverseBindingListener spinnerDayandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.day
            //         is item.day.set((int) Converter.toItem(item.getDayList(), spinnerDay.getSelectedItemPosition()))
            int itemPositionVal = spinnerDay.getSelectedItemPosition();
            // item
            com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.day
            androidx.databinding.ObservableInt itemDay = null;
            // item.day != null
            boolean itemDayJavaLangObjectNull = false;
            // item.day value
            int itemDayGet = 0;
            // Converter.toItem(item.getDayList(), spinnerDay.getSelectedItemPosition())
            int converterToItemItemDaySpinnerDayItemPosition = 0;
            // item.getDayList()
            java.util.List itemDayList = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                itemDay = item.day;

                itemDayJavaLangObjectNull = (itemDay) != (null);
                if (itemDayJavaLangObjectNull) {




                    itemDayList = item.getDayList();

                    converterToItemItemDaySpinnerDayItemPosition = com.cynolin.uao.mvvm.Converter.toItem(itemDayList, itemPositionVal);
                    itemDayGet = (int) converterToItemItemDaySpinnerDayItemPosition;


                    // If the value differs, ObservableInt notifies its observers, so
                    // onChangeItemDay sets flag 0x4 and a rebind reselects the matching position.
                    itemDay.set(itemDayGet);
                }
            }
        }
    };
    /**
     * Performs the same round trip as the day listener for the month spinner, using
     * item.getMonthList() and writing into item.month.
     */
    private androidx.databinding.InverseBindingListener spinnerMonthandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.month
            //         is item.month.set((int) Converter.toItem(item.getMonthList(), spinnerMonth.getSelectedItemPosition()))
            int itemPositionVal = spinnerMonth.getSelectedItemPosition();
            // item
            com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.month
            androidx.databinding.ObservableInt itemMonth = null;
            // item.month != null
            boolean itemMonthJavaLangObjectNull = false;
            // item.month value
            int itemMonthGet = 0;
            // Converter.toItem(item.getMonthList(), spinnerMonth.getSelectedItemPosition())
            int converterToItemItemMonthSpinnerMonthItemPosition = 0;
            // item.getMonthList()
            java.util.List itemMonthList = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                itemMonth = item.month;

                itemMonthJavaLangObjectNull = (itemMonth) != (null);
                if (itemMonthJavaLangObjectNull) {




                    itemMonthList = item.getMonthList();

                    converterToItemItemMonthSpinnerMonthItemPosition = com.cynolin.uao.mvvm.Converter.toItem(itemMonthList, itemPositionVal);
                    itemMonthGet = (int) converterToItemItemMonthSpinnerMonthItemPosition;


                    itemMonth.set(itemMonthGet);
                }
            }
        }
    };
    /**
     * Copies the Adhar field's text, read through BindingAdapters.getTextValue, into
     * item.setAadhar on every text change. Nothing is written while mItem is null.
     */
    private androidx.databinding.InverseBindingListener textinputedittextAdharandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.aadhar
            //         is item.setAadhar((java.lang.String) BindingAdapters.getTextValue(textinputedittextAdhar))
            java.lang.String textinputedittextAdharGetTextValue = BindingAdapters.getTextValue(textinputedittextAdhar);
            // item
            com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setAadhar(((java.lang.String) (textinputedittextAdharGetTextValue)));
            }
        }
    };
    /**
     * Does the same as the Adhar listener for the name field, writing through item.setName.
     */
    private androidx.databinding.InverseBindingListener textinputedittextNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.name
            //         is item.setName((java.lang.String) BindingAdapters.getTextValue(textinputedittextName))
            java.lang.String textinputedittextNameGetTextValue = BindingAdapters.getTextValue(textinputedittextName);
            // item
            com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setName(((java.lang.String) (textinputedittextNameGetTextValue)));
            }
        }
    };
    /**
     * Does the same as the Adhar listener for the Pan field, writing through item.setPan.
     */
    private androidx.databinding.InverseBindingListener textinputedittextPanandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.pan
            //         is item.setPan((java.lang.String) BindingAdapters.getTextValue(textinputedittextPan))
            java.lang.String textinputedittextPanGetTextValue = BindingAdapters.getTextValue(textinputedittextPan);
            // item
            com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setPan(((java.lang.String) (textinputedittextPanGetTextValue)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.month
        flag 2 (0x4L): item.day
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 11 slots (indices 0 to 10, where 10 is the
     * highest index in sViewsWithIds), which the private constructor then unpacks.
     */
    public ActivityCustPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for item, 1 for item.month and 2 for
        // item.day, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // The tags cleared here only served to locate views during mapBindings. setRootTag then
        // ties the root view to this binding.
        this.btnGetLoan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerDay.setTag(null);
        this.spinnerMonth.setTag(null);
        this.textinputedittextAdhar.setTag(null);
        this.textinputedittextName.setTag(null);
        this.textinputedittextPan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Replaces the all-bits start value of -1L with 0x8 alone and schedules the first pass,
        // which therefore binds everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask that executeBindings tests (0xf, 0xd, 0xb, 0x9,
                // 0x8), so this single bit forces every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, which is the period between a change and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.item, which tells the caller the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustPersonalDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.cynolin.uao.viewmodel.CustPersonalDetailViewModel Item) {
        // Moves the slot-0 observer from the old view model to the new one, so whole-object
        // notifications from the new model reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs the observers of this binding itself that its item changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. executeBindings registers
        // item.month in slot 1 and item.day in slot 2.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CustPersonalDetailViewModel) object, fieldId);
            case 1 :
                return onChangeItemMonth((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemDay((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CustPersonalDetailViewModel Item, int fieldId) {
        // Only BR._all marks the item dirty. Any other field id returns false and schedules no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMonth(androidx.databinding.ObservableInt ItemMonth, int fieldId) {
        // ObservableInt reports changes with BR._all, so each month change ends here and sets flag
        // 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDay(androidx.databinding.ObservableInt ItemDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one step under the lock. A flag set after this point
        // survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDayGet = 0;
        java.util.List itemDayList = null;
        java.lang.String itemPan = null;
        java.lang.String itemAadhar = null;
        int itemMonthGet = 0;
        androidx.databinding.ObservableInt itemMonth = null;
        int converterToItemItemMonthSpinnerMonthItemPosition = 0;
        java.util.List itemMonthList = null;
        java.lang.String itemName = null;
        androidx.databinding.ObservableInt itemDay = null;
        int converterToItemItemDaySpinnerDayItemPosition = 0;
        com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;

        // Mask 0xf covers all four flags, so the reads below are skipped only when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd means item, day or invalidate-all. For example, a change to item.day alone
        // gives 0x4, which passes this test but fails 0xb and 0x9, so only the day spinner's
        // selection is recomputed and set.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read item.getDayList()
                    itemDayList = (item) != (null) ? item.getDayList() : (null);
                    // read item.day
                    itemDay = (item) != (null) ? item.day : (null);

                    // Registering on each pass points slot 2 at the current item.day object, so if
                    // the view model replaces that ObservableInt, the old one stops triggering
                    // rebinds.
                    updateRegistration(2, itemDay);

                    itemDayGet = 0;
                    // With no item, the value stays 0 and Converter.toInt receives a null list.
                    if (itemDay != null) {
                        // read item.day value
                        itemDayGet = itemDay.get();
                    }
                    // read Converter.toInt(item.getDayList(), item.day value)
                    converterToItemItemDaySpinnerDayItemPosition = com.cynolin.uao.mvvm.Converter.toInt(itemDayList, itemDayGet);

            }
        // Mirrors the day branch for the month: item, item.month or invalidate-all, which is mask
        // 0xb.
        if ((dirtyFlags & 0xbL) != 0) {

                    // read item.getMonthList()
                    itemMonthList = (item) != (null) ? item.getMonthList() : (null);
                    // read item.month
                    itemMonth = (item) != (null) ? item.month : (null);

                    // Performs the same re-registration as for the day, in slot 1.
                    updateRegistration(1, itemMonth);

                    itemMonthGet = 0;
                    if (itemMonth != null) {
                        // read item.month value
                        itemMonthGet = itemMonth.get();
                    }
                    // read Converter.toInt(item.getMonthList(), item.month value)
                    converterToItemItemMonthSpinnerMonthItemPosition = com.cynolin.uao.mvvm.Converter.toInt(itemMonthList, itemMonthGet);

            }
        // Mask 0x9 means item or invalidate-all. Only a new item or a full rebind rereads the
        // texts and the lists; a change to month or day alone does not.
        if ((dirtyFlags & 0x9L) != 0) {

            // read item.pan
            itemPan = (item) != (null) ? item.getPan() : (null);
            // read item.aadhar
            itemAadhar = (item) != (null) ? item.getAadhar() : (null);
            // read item.name
            itemName = (item) != (null) ? item.getName() : (null);
            }
        }
        // The listeners never change, so they are attached only on a full rebind. The
        // constructor's invalidateAll ensures this happens on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnGetLoan.setOnClickListener(mCallback49);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerDay, null, null, spinnerDayandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerMonth, null, null, spinnerMonthandroidSelectedItemPositionAttrChanged);
            BindingAdapters.setTextAttrChanged(this.textinputedittextAdhar, null, textinputedittextAdharandroidTextAttrChanged);
            BindingAdapters.setTextAttrChanged(this.textinputedittextName, null, textinputedittextNameandroidTextAttrChanged);
            BindingAdapters.setTextAttrChanged(this.textinputedittextPan, null, textinputedittextPanandroidTextAttrChanged);
        }
        // Entries are set before the selections further down, so the positions computed from
        // getDayList and getMonthList refer to these same lists.
        if ((dirtyFlags & 0x9L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.spinnerDay, itemDayList);
            AbsSpinnerBindingAdapter.setEntries(this.spinnerMonth, itemMonthList);
            BindingAdapters.setTextValue(this.textinputedittextAdhar, itemAadhar);
            BindingAdapters.setTextValue(this.textinputedittextName, itemName);
            BindingAdapters.setTextValue(this.textinputedittextPan, itemPan);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerDay, converterToItemItemDaySpinnerDayItemPosition);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerMonth, converterToItemItemMonthSpinnerMonthItemPosition);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.cynolin.uao.viewmodel.CustPersonalDetailViewModel item = mItem;



        // sourceId is ignored because mCallback49 (id 1) is this class's only click callback. With
        // no item set, a click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // Passes the clicked view on to submitPersonalInfo.
            item.submitPersonalInfo(callbackArg_0);
        }
    }
}
