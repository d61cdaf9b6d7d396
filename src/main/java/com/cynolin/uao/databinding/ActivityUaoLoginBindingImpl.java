/*
 * Connects the UAO login screen's views to a LoginViewModel held in mItem, and writes edited
 * mobile text back into it. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads just the model values
 * each bit needs, and pushes them to the views. The included header layout has its own binding,
 * and this class forwards invalidation, pending checks, lifecycle owner and execution to it. The
 * DIY espresso flag switches between two containers and two edit-text backgrounds, and is only
 * re-read on a full refresh.
 */
package com.cynolin.uao.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

public class ActivityUaoLoginBindingImpl extends ActivityUaoLoginBinding  {

    /**
     * Describes the one include: the view in slot 1 hosts layout_landing_espresso_header, and that
     * layout's binding is stored in slot 7 of the 8-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_landing_espresso_header"},
            new int[] {7},
            new int[] {R.layout.layout_landing_espresso_header});
        // Null means no extra views are collected by id alone, so every bound view comes from the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Binding of the included header layout, tied to this binding through setContainedBinding in
     * the constructor.
     */
    @NonNull
    private final com.cynolin.uao.databinding.LayoutLandingEspressoHeaderBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // variables
    @Nullable
    private final androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mobile
            //         is item.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(mboundView4);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.LoginViewModel item = mItem;

            // If no model has been set, the typed text is dropped and not stored anywhere.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit meanings: 0x1 item replaced or fully changed, 0x2 mobileNoError changed, 0x4 isValid
     * changed, 0x8 item's mobile property changed, 0x10 full refresh. Higher bits only exist
     * inside one executeBindings pass. The starting value of -1 is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and fills an 8-slot array. The private constructor then
     * reads views from that array by index.
     */
    public ActivityUaoLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUaoLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 is the number of observed slots: 0 for item, 1 for mobileNoError and 2
        // for isValid, matching the cases in onFieldChange. Slot 5 is the login button and slot 3
        // is the mobile input layout.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find each view, so the views carry no
        // leftover binding tags.
        this.buttonLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.cynolin.uao.databinding.LayoutLandingEspressoHeaderBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tilMobile.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show model and espresso state before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because 0x10 is part of every mask
                // tested in executeBindings, so a full refresh re-runs every branch.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this object has dirty bits or the header binding still has work
        // to do.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.LoginViewModel Item) {
        // Observer slot 0 is moved to the new model, so change events from a previously set model
        // stop arriving here.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged comes before the rebind request, so listeners of this binding
        // learn that item was replaced.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeItemMobileNoError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.LoginViewModel Item, int fieldId) {
        // A change reported as BR._all refreshes everything derived from the model (0x1). A change
        // to BR.mobile sets only 0x8, which re-runs just the text branch. Any other property id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes always arrive as BR._all, so any new error value sets bit 0x2.
     */
    private boolean onChangeItemMobileNoError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemMobileNoError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsValid(androidx.databinding.ObservableBoolean ItemIsValid, int fieldId) {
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
        // The flags are copied and cleared under the lock. Changes that arrive while the views are
        // being updated set fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.cynolin.uao.viewmodel.LoginViewModel item = mItem;
        // item.mobileNoError
        androidx.lifecycle.MutableLiveData<java.lang.String> itemMobileNoError = null;
        // item.showPoweredBy()
        boolean itemShowPoweredBy = false;
        // item.showPoweredBy() ? View.VISIBLE : View.GONE
        int itemShowPoweredByViewVISIBLEViewGONE = 0;
        // DIY.getInstance().isEspresso()
        boolean espresso = false;
        // espresso ? View.VISIBLE : View.GONE
        int espressoViewVISIBLEViewGONE = 0;
        // espresso ? View.GONE : View.VISIBLE
        int espressoViewGONEViewVISIBLE = 0;
        // espresso ? @drawable/bg_gray_curve : @drawable/bg_gray_edittext
        Drawable espressoBackground = null;
        // item.mobileNoError.getValue()
        java.lang.String itemMobileNoErrorGetValue = null;
        // item.isValid
        androidx.databinding.ObservableBoolean itemIsValid = null;
        // item.primaryColor
        int itemPrimaryColor = 0;
        // item.isValid.get()
        boolean itemIsValidGet = false;
        // item.isValid.get() ? item.primaryColor : @color/uao_disabled_button_sk
        int buttonTintColor = 0;
        // item.getMobile()
        java.lang.String itemGetMobile = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 covers item, mobileNoError and full refresh. For example, flags 0x2 alone
            // re-read only the error text, without touching the button or visibility.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.mobileNoError
                        itemMobileNoError = item.mobileNoError;
                    }
                // Moves observer slot 1 to the model's current LiveData. When item is null this
                // passes null, and the old LiveData stops being observed.
                updateLiveDataRegistration(1, itemMobileNoError);


                if (itemMobileNoError != null) {
                    // read item.mobileNoError.getValue()
                    itemMobileNoErrorGetValue = itemMobileNoError.getValue();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.showPoweredBy()
                        itemShowPoweredBy = item.showPoweredBy();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemShowPoweredBy) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                itemShowPoweredByViewVISIBLEViewGONE = itemShowPoweredBy ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.isValid
                        itemIsValid = item.isValid;
                    }
                // Moves observer slot 2 to the model's current isValid, so toggling it later sets
                // bit 0x4.
                updateRegistration(2, itemIsValid);


                if (itemIsValid != null) {
                    // read item.isValid.get()
                    itemIsValidGet = itemIsValid.get();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemIsValidGet) {
                            // Bit 0x4000 records that the form is valid, so primaryColor is read
                            // further down only when it will be used.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.getMobile()
                        itemGetMobile = item.getMobile();
                    }
            }
        }
        // Espresso state is read only on a full refresh. Setting a new item or model changes does
        // not re-read DIY.
        if ((dirtyFlags & 0x10L) != 0) {

                // read DIY.getInstance().isEspresso()
                espresso = DIY.getInstance().isEspresso();
            if((dirtyFlags & 0x10L) != 0) {
                if(espresso) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // Both drawables are resolved with the edit text's own context through
                // AppCompatResources.
                espressoBackground = espresso ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.bg_gray_curve) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.bg_gray_edittext);
                espressoViewVISIBLEViewGONE = espresso ? View.VISIBLE : View.GONE;
                espressoViewGONEViewVISIBLE = espresso ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (item != null) {
                    // read item.primaryColor
                    itemPrimaryColor = item.primaryColor;
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // Worked case: when isValid is true with primaryColor 0xFF112233, the tint is
                // 0xFF112233. When it is false or item is null, the tint is the disabled colour
                // and itemPrimaryColor stays 0.
                buttonTintColor = itemIsValidGet ? itemPrimaryColor : getColorFromResource(buttonLogin, R.color.uao_disabled_button_sk);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // setBackgroundTintList exists only from API 21. On older devices only the enabled
            // state changes.
            if (getBuildSdkInt() >= 21) {
                this.buttonLogin.setBackgroundTintList(ColorStateList.valueOf(buttonTintColor));
            }
            this.buttonLogin.setEnabled(itemIsValidGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setVisibility(espressoViewVISIBLEViewGONE);
            // The two containers are exclusive: in espresso mode slot 1 is shown and slot 2 is
            // hidden, otherwise the reverse.
            this.mboundView2.setVisibility(espressoViewGONEViewVISIBLE);
            this.mboundView4.setBackground(espressoBackground);
            // The inverse listener is attached on full refreshes only, which is enough for it to
            // stay in place afterwards.
            adapters.BindingAdapters.setTextWatcher(this.mboundView4, null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView4, itemGetMobile);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView6.setVisibility(itemShowPoweredByViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // With no model or no LiveData value, null is passed as the error text.
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.tilMobile, itemMobileNoErrorGetValue);
        }
        // The included header updates its views after this binding has finished its own views.
        executeBindingsOn(mboundView11);
    }

}
