/*
 * Binds the IFSC selection layout to the SelectIFSCViewModel in mItem, in both directions. The
 * model occupies observed slot 0, and seven of its MutableLiveData fields occupy slots 1 to 7. A
 * change in any slot sets its dirty bit through onFieldChange, and executeBindings re-reads only
 * the affected values and pushes them into text fields, error messages and one visibility toggle.
 * Three InverseBindingListeners write edited text back into ifscBank, ifscBranch and ifscCode. Two
 * click callbacks route to onClose and onSubmit. Bit 0x100 means a full refresh, and only that bit
 * installs the text watchers and click listeners.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSelectIfscBindingImpl extends FragmentSelectIfscBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only text_visible has an id without a binding expression; it sits in bindings slot 10 and is
     * passed to the superclass as a field.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_visible, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final TextInputLayout mboundView2;
    @NonNull
    private final TextInputLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Each listener is built with this binding as its target and an id, 1 or 2, which
     * _internalCallbackOnClick switches on; both are created once in the constructor and installed
     * on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener bankIfscandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passed to setTextWatcher for bankIfsc in executeBindings. When invoked, it reads the
        // current text through BindingAdapters.getTextString and stores it in item.ifscBank, doing
        // nothing if the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of item.ifscBank
            //         is item.ifscBank = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(bankIfsc);
            // item
            com.cynolin.uao.viewmodel.SelectIFSCViewModel item = mItem;
            // item.ifscBank
            androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscBank = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            // mItem is read at event time, so edits made before setItem, or after setItem(null),
            // are dropped.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemIfscBank = item.ifscBank;
                // item.ifscBank != null
                boolean itemIfscBankJavaLangObjectNull = false;


                itemIfscBankJavaLangObjectNull = (itemIfscBank) != (null);
                if (itemIfscBankJavaLangObjectNull) {



                    // Writing the value notifies any observer registered on slot 5, which sets bit
                    // 0x20 and schedules a rebind; that rebind writes the same string back through
                    // setTextString.
                    itemIfscBank.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for ifscBranch: its text goes into item.ifscBranch, whose slot 3 and bit 0x8
     * then rebind ifscBranch's text.
     */
    private androidx.databinding.InverseBindingListener ifscBranchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.ifscBranch
            //         is item.ifscBranch = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(ifscBranch);
            // item.ifscBranch
            androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscBranch = null;
            // item.ifscBranch != null
            boolean itemIfscBranchJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.SelectIFSCViewModel item = mItem;



            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemIfscBranch = item.ifscBranch;

                itemIfscBranchJavaLangObjectNull = (itemIfscBranch) != (null);
                if (itemIfscBranchJavaLangObjectNull) {




                    itemIfscBranch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the TextView in slot 7, writing into item.ifscCode; its slot 2 and bit 0x4
     * then rebind mboundView7.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.ifscCode
            //         is item.ifscCode = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(mboundView7);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.SelectIFSCViewModel item = mItem;
            // item.ifscCode != null
            boolean itemIfscCodeJavaLangObjectNull = false;
            // item.ifscCode
            androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscCode = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemIfscCode = item.ifscCode;
                // item.ifscCode != null
                itemIfscCodeJavaLangObjectNull = (itemIfscCode) != (null);
                if (itemIfscCodeJavaLangObjectNull) {



                    itemIfscCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 model, 0x2 bankError, 0x4 ifscCode, 0x8 ifscBranch, 0x10 ifscCodeNBank, 0x20
     * ifscBank, 0x40 ifsc_visible, 0x80 branchError, 0x100 full refresh. Starting at -1 makes
     * every bit read as set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectIfscBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ten tagged views in 0 to 9 plus text_visible in 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSelectIfscBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed slots, 0 to 7, matching the cases in onFieldChange.
        super(bindingComponent, root, 8
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[5]
                , (android.widget.TextView) bindings[10]
        );
        // These two views are stored by the superclass constructor, so only their tags are cleared
        // here.
        this.bankIfsc.setTag(null);
        this.ifscBranch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are assigned, since the first executeBindings installs
        // mCallback51 and mCallback52.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x100 alone is enough because every mask below includes it; for example
            // 0x141 & 0x100 is nonzero, so every value is re-read and every view is set.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable recognised; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            // A value that is not a SelectIFSCViewModel fails this cast with a ClassCastException.
            setItem((com.cynolin.uao.viewmodel.SelectIFSCViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.SelectIFSCViewModel Item) {
        // Moves observed slot 0 to the new model before mItem is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is part of every read mask, so a new model re-reads and re-registers all
            // seven LiveData fields; for example 0x1 & 0x181 re-reads branchError.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. A true result signals that a rebind is needed, and unknown
        // slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeItem((com.cynolin.uao.viewmodel.SelectIFSCViewModel) object, fieldId);
        case 1 :
            return onChangeItemBankError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeItemIfscCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeItemIfscBranch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeItemIfscCodeNBank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeItemIfscBank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeItemIfscVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onChangeItemBranchError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.SelectIFSCViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) dirties the model bit; a change reported for a
        // single property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBankError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemBankError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIfscCode(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIfscCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIfscBranch(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIfscBranch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIfscCodeNBank(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIfscCodeNBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIfscBank(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIfscBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only mboundView6's visibility.
     */
    private boolean onChangeItemIfscVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIfscVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBranchError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemBranchError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets changes that arrive during this pass set bits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // mItem is read once, so every value in this pass comes from the same model even if
        // setItem runs concurrently.
        com.cynolin.uao.viewmodel.SelectIFSCViewModel item = mItem;
        java.lang.String itemBankErrorGet = null;
        java.lang.String itemIfscCodeGet = null;
        java.lang.String itemIfscBranchGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscCodeNBank = null;
        java.lang.String itemIfscCodeNBankGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscBank = null;
        java.lang.String itemIfscBankGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIfscVisible = null;
        java.lang.Boolean itemIfscVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscCode = null;
        int itemIfscVisibleGetAndroidVisibleGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemBankError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemBranchError = null;
        java.lang.String itemBranchErrorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemIfscBranch = null;

        // 0x1ff covers bits 0x1 to 0x100. Every update mask below is a subset of it, so with none
        // of these bits set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 is 0x100, 0x2 and 0x1: a full refresh, a bankError change or a new model.
            if ((dirtyFlags & 0x103L) != 0) {
                if (item != null) {
                    // read item.bankError
                    itemBankError = item.bankError;
                }
                // Registration runs even when itemBankError is null, so slot 1 stops observing the
                // previous model's LiveData instead of keeping a stale observer.
                updateLiveDataRegistration(1, itemBankError);
                if (itemBankError != null) {
                    // read item.bankError.getValue()
                    itemBankErrorGet = itemBankError.getValue();
                }
            }
            // 0x105 is 0x100, 0x4 and 0x1 for ifscCode; the blocks below follow the same pattern
            // with 0x8, 0x10, 0x20, 0x40 and 0x80.
            if ((dirtyFlags & 0x105L) != 0) {
                if (item != null) {
                    // read item.ifscCode
                    itemIfscCode = item.ifscCode;
                }
                updateLiveDataRegistration(2, itemIfscCode);
                if (itemIfscCode != null) {
                    // read item.ifscCode.getValue()
                    itemIfscCodeGet = itemIfscCode.getValue();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (item != null) {
                    // read item.ifscBranch
                    itemIfscBranch = item.ifscBranch;
                }
                updateLiveDataRegistration(3, itemIfscBranch);
                if (itemIfscBranch != null) {
                    // read item.ifscBranch.getValue()
                    itemIfscBranchGet = itemIfscBranch.getValue();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (item != null) {
                    // read item.ifscCodeNBank
                    itemIfscCodeNBank = item.ifscCodeNBank;
                }
                updateLiveDataRegistration(4, itemIfscCodeNBank);
                if (itemIfscCodeNBank != null) {
                    // read item.ifscCodeNBank.getValue()
                    itemIfscCodeNBankGet = itemIfscCodeNBank.getValue();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (item != null) {
                    // read item.ifscBank
                    itemIfscBank = item.ifscBank;
                }
                updateLiveDataRegistration(5, itemIfscBank);
                if (itemIfscBank != null) {
                    // read item.ifscBank.getValue()
                    itemIfscBankGet = itemIfscBank.getValue();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (item != null) {
                    // read item.ifsc_visible
                    itemIfscVisible = item.ifsc_visible;
                }
                updateLiveDataRegistration(6, itemIfscVisible);
                // A missing LiveData or a null value leaves itemIfscVisibleGet null; safeUnbox
                // turns that into false, so mboundView6 becomes GONE rather than the unboxing
                // throwing.
                if (itemIfscVisible != null) {
                    // read item.ifsc_visible.getValue()
                    itemIfscVisibleGet = itemIfscVisible.getValue();
                }


                // read safeUnbox(item.ifsc_visible.getValue())
                boolean itemIfscVisibleGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemIfscVisibleGet);
                if((dirtyFlags & 0x141L) != 0) {
                    if(itemIfscVisibleGetSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(item.ifsc_visible.getValue()) ? View.VISIBLE : View.GONE
                    itemIfscVisibleGetAndroidVisibleGone = itemIfscVisibleGetSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x181 is 0x100, 0x80 and 0x1 for branchError, read into slot 7.
            if ((dirtyFlags & 0x181L) != 0) {
                if (item != null) {
                    // read item.branchError
                    itemBranchError = item.branchError;
                }
                updateLiveDataRegistration(7, itemBranchError);
                if (itemBranchError != null) {
                    // read item.branchError.getValue()
                    itemBranchErrorGet = itemBranchError.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x121L) != 0) {

            // View writes happen only after all reads finish. A null value is passed through to
            // setTextString as null.
            adapters.BindingAdapters.setTextString(this.bankIfsc, itemIfscBankGet);
        }
        // Installed only on a full refresh: the first pass after construction or a later
        // invalidateAll. setItem does not reinstall the listeners, because they read mItem when
        // they fire.
        if ((dirtyFlags & 0x100L) != 0) {

            adapters.BindingAdapters.setTextWatcher(this.bankIfsc, null, bankIfscandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.ifscBranch, null, ifscBranchandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback51);
            adapters.BindingAdapters.setTextWatcher(this.mboundView7, null, mboundView7androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            adapters.BindingAdapters.setTextString(this.ifscBranch, itemIfscBranchGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The TextInputLayout in slot 2 receives bankError and the one in slot 4 receives
            // branchError; a null message is passed straight to setErrorMessage.
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView2, itemBankErrorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView4, itemBranchErrorGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // For example, a value of true gives VISIBLE, while false or null gives GONE.
            this.mboundView6.setVisibility(itemIfscVisibleGetAndroidVisibleGone);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // mboundView7 shows ifscCode and has a watcher, while mboundView8 shows ifscCodeNBank
            // one way only.
            adapters.BindingAdapters.setTextString(this.mboundView7, itemIfscCodeGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            adapters.BindingAdapters.setTextString(this.mboundView8, itemIfscCodeNBankGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.cynolin.uao.viewmodel.SelectIFSCViewModel item = mItem;



        // Id 1 comes from mCallback51 on mboundView1 and calls onClose; id 2 comes from
        // mCallback52 on mboundView9 and calls onSubmit. Both do nothing while mItem is null, and
        // any other id is ignored.
        switch(sourceId) {
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onSubmit();
                }
                break;
            }
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onClose();
                }
                break;
            }
        }
    }
}
