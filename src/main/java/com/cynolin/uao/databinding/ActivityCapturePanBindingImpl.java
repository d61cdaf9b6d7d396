/*
 * Keeps a PAN capture screen and a CapturePanViewModel in step in both directions. A new item, or
 * a change to its pan, month or day observables, sets bits in mDirtyFlags through setItem or
 * onFieldChange and asks for a rebind. executeBindings then takes and clears those bits and pushes
 * only the affected values into the text field and the two spinners. User edits flow back through
 * three InverseBindingListener fields that write into the model. Clicks on the card and the button
 * reach _internalCallbackOnClick by callback id and are forwarded to the model.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.CapturePanViewModel;

import adapters.BindingAdapters;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;

/**
 * Implementing the click Listener lets both OnClickListener callbacks send their clicks back here,
 * told apart only by the int id given when each was built.
 */
public class ActivityCapturePanBindingImpl extends ActivityCapturePanBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvText and spinnerYear are given slots 6 and 7 of the bindings array by view id; they
        // take part in no binding expression here and are only handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvText, 6);
        sViewsWithIds.put(R.id.spinnerYear, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    /**
     * Pushes the text of mboundView2 into item.pan whenever the watcher installed in
     * executeBindings fires; a null item or a null pan field drops the edit.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read before the null checks, so it is fetched even when it ends up
            // unused.
            String callbackArg_0 = BindingAdapters.getTextString(mboundView2);
            CapturePanViewModel item = mItem;
            boolean itemJavaLangObjectNull = false;
            boolean itemPanJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                ObservableField<String> itemPan = item.pan;

                itemPanJavaLangObjectNull = (itemPan) != (null);
                if (itemPanJavaLangObjectNull) {

                    itemPan.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Turns the selected day position back into a value: for example, position 2 becomes
     * Converter.toItem(dayList, 2), which is unboxed and stored in item.day.
     */
    private  InverseBindingListener spinnerDayandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converter.toItem(item.getDayList(), spinnerDay.getSelectedItemPosition())
            //         is item.day.set(callbackArg_0)

            // localize variables for thread safety
            CapturePanViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.day != null
            boolean itemDayJavaLangObjectNull = false;
            // Converter.toItem(item.getDayList(), spinnerDay.getSelectedItemPosition())
            java.lang.Integer itemDayItemJavaLangInteger = null;
            // spinnerDay.getSelectedItemPosition()
            int spinnerDayGetSelectedItemPosition = 0;
            // item.day
            ObservableInt itemDay = null;

            // The position is read from the spinner itself, not from the model, so it reflects the
            // user's choice at the moment of the callback.
            spinnerDayGetSelectedItemPosition = spinnerDay.getSelectedItemPosition();

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemDay = item.day;

                itemDayJavaLangObjectNull = (itemDay) != (null);
                if (itemDayJavaLangObjectNull) {

                    itemDayItemJavaLangInteger = Converter.toItem(item.getDayList(), spinnerDayGetSelectedItemPosition);

                    itemDay.set(itemDayItemJavaLangInteger.intValue());
                }
            }
        }
    };
    /**
     * The month counterpart of the day listener: it maps the selected position through
     * getMonthList and stores the result in item.month.
     */
    private  InverseBindingListener spinnerMonthandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converter.toItem(item.getMonthList(), spinnerMonth.getSelectedItemPosition())
            //         is item.month.set(callbackArg_0)

            // localize variables for thread safety
            CapturePanViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.month != null
            boolean itemMonthJavaLangObjectNull = false;
            // Converter.toItem(item.getMonthList(), spinnerMonth.getSelectedItemPosition())
            java.lang.Integer itemMonthItemJavaLangInteger = null;
            // item.month
            ObservableInt itemMonth = null;
            // spinnerMonth.getSelectedItemPosition()
            int spinnerMonthGetSelectedItemPosition = 0;


            spinnerMonthGetSelectedItemPosition = spinnerMonth.getSelectedItemPosition();

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemMonth = item.month;

                itemMonthJavaLangObjectNull = (itemMonth) != (null);
                if (itemMonthJavaLangObjectNull) {

                    itemMonthItemJavaLangInteger = Converter.toItem(item.getMonthList(), spinnerMonthGetSelectedItemPosition);

                    itemMonth.set(itemMonthItemJavaLangInteger.intValue());
                }
            }
        }
    };
    /**
     * Bits: 0x1 item, 0x2 pan, 0x4 month, 0x8 day, 0x10 full refresh that also wires listeners.
     * Starting at -1 makes hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityCapturePanBindingImpl(
        @androidx.annotation.Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views, indices 0 to 7, which the private constructor then casts
        // into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCapturePanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is set to null once the view has been taken from the bindings
        // array.
        this.spinnerDay.setTag(null);
        this.spinnerMonth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced; 0x10 falls inside
                // every mask in executeBindings, so the next pass refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CapturePanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CapturePanViewModel Item) {
        // Registering under local id 0 before storing mItem moves observation to the new model, so
        // changes on an old item no longer mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the pan, month, day and entries masks, so a new item refreshes
            // all values but does not rewire listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id, the slot a value was registered under, not by the model's
        // property ids.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CapturePanViewModel) object, fieldId);
            case 1 :
                return onChangeItemPan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemMonth((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemDay((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CapturePanViewModel Item, int fieldId) {
        // Only a BR._all notification marks a field dirty; any other property id returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPan(androidx.databinding.ObservableField<java.lang.String> ItemPan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMonth(androidx.databinding.ObservableInt ItemMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDay(androidx.databinding.ObservableInt ItemDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPanGet = null;
        java.util.List itemMonthList = null;
        int itemGetMonthListItemMonthInt = 0;
        androidx.databinding.ObservableInt itemMonth = null;
        int itemMonthGet = 0;
        java.util.List itemDayList = null;
        androidx.databinding.ObservableInt itemDay = null;
        int itemDayGet = 0;
        com.cynolin.uao.viewmodel.CapturePanViewModel item = mItem;
        int itemGetDayListItemDayInt = 0;
        androidx.databinding.ObservableField<java.lang.String> itemPan = null;

        // 0x1f is the union of all five bits; with none set, the read phase is skipped and only
        // already-cleared state is seen.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 covers item, day and full refresh. For example, flags of 0x8 after a day
                // change enter here, but the entries block (0x11) is skipped, so the list is not
                // reset.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (item != null) {
                            // read item.getDayList()
                            itemDayList = item.getDayList();
                            // read item.day
                            itemDay = item.day;
                        }
                        // Registration follows whatever item.day now holds, null included, so a
                        // replaced ObservableInt is watched under slot 3.
                        updateRegistration(3, itemDay);
                    if (itemDay != null) {
                        // read item.day.get()
                        itemDayGet = itemDay.get();
                    }
                    // read Converter.toInt(item.getDayList(), item.day.get())
                    itemGetDayListItemDayInt = Converter.toInt(itemDayList, itemDayGet);
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (item != null) {
                            // read item.getMonthList()
                            itemMonthList = item.getMonthList();
                            // read item.month
                            itemMonth = item.month;
                        }
                        updateRegistration(2, itemMonth);
                    if (itemMonth != null) {
                        // read item.month.get()
                        itemMonthGet = itemMonth.get();
                    }
                    // read Converter.toInt(item.getMonthList(), item.month.get())
                    itemGetMonthListItemMonthInt = Converter.toInt(itemMonthList, itemMonthGet);
                }
                if ((dirtyFlags & 0x13L) != 0) {
                        if (item != null) {
                            // read item.pan
                            itemPan = item.pan;
                        }
                        // Slot 1 tracks the current pan field the same way, so a new field on the
                        // item is watched after the next pass.
                        updateRegistration(1, itemPan);
                    if (itemPan != null) {
                        // read item.pan.get()
                        itemPanGet = itemPan.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh, the 0x10 bit, which setItem never
            // sets, so they are installed once and not on each value change.
            this.mboundView1.setOnClickListener(mCallback54);
            BindingAdapters.setTextWatcher(this.mboundView2, null, mboundView2androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback55);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerDay, null, null, spinnerDayandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerMonth, null, null, spinnerMonthandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs for item, pan or full refresh (0x13), writing the model's text into
            // mboundView2.
            BindingAdapters.setText(this.mboundView2, itemPanGet);
        }
        // Spinner entries are reset only when the item itself changes or on full refresh, so a day
        // or month change alone keeps the current adapters.
        if ((dirtyFlags & 0x11L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.spinnerDay, itemDayList);
            AbsSpinnerBindingAdapter.setEntries(this.spinnerMonth, itemMonthList);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Entries are set before positions within the same pass, so the selected index is
            // applied to the current list.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerDay, itemGetDayListItemDayInt);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerMonth, itemGetMonthListItemMonthInt);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback55;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback54 on the card mboundView1 and id 2 from mCallback55 on the
        // button mboundView5.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.CapturePanViewModel item = mItem;


                // mItem is read once into a local, and a click with no item bound is ignored.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onCapturePanClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.CapturePanViewModel item = mItem;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onCaptureManualPanClick();
                }
                break;
            }
        }
    }
}
