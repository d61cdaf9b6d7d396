/*
 * Binds the OTP verification layout to a KYCOTPViewModel held in mItem. The six OTP boxes are
 * bound both ways, title and declaration text flow one way, and two ObservableBoolean fields set
 * the colour and enabled state of the resend and verify controls. Observed changes arrive through
 * onFieldChange, which sets bits in mDirtyFlags. A later executeBindings takes and clears those
 * bits under a lock and refreshes only the views whose masks they touch. Text typed into a box
 * goes back through that box's InverseBindingListener into the matching setter, and the two click
 * callbacks route into _internalCallbackOnClick by source id.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Implementing the click Listener interface lets both callbacks built in the constructor report
 * back to this object with their own source id.
 */
public class ActivityKycOtpverificationBindingImpl extends ActivityKycOtpverificationBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutOtp is listed because it gets no bound values here yet must still land in slot 13,
        // the last of the 14 slots requested from mapBindings.
        sViewsWithIds.put(R.id.layoutOtp, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView0, mboundView1 and mboundView2 are the scroll root (slot 0) and two containers
     * (slots 1 and 2); they are held only so their tags can be cleared, and nothing is bound to
     * them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback13 carries source id 1 and goes on resendOtp; this one carries id 2 and goes on
     * buttonVerifyOtp; _internalCallbackOnClick branches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextOtpFiveandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of box five and hands it to setOtpFive, which is the reverse half
        // of the two-way binding; each box below repeats this with its own view and setter.
        @Override
        public void onChange() {
            // Inverse of item.otpFive
            //         is item.setOtpFive((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editTextOtpFive);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            // mItem is copied to a local once, so a setItem from another thread between the check
            // and the call cannot turn it null mid-way; with no item the edit is simply dropped.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // The string from getTextString is passed on as it is, with no trimming or length
                // check at this point.
                item.setOtpFive(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextOtpFourandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Box four: reads editTextOtpFour and calls setOtpFour when an item is bound.
        @Override
        public void onChange() {
            // Inverse of item.otpFour
            //         is item.setOtpFour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editTextOtpFour);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setOtpFour(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextOtpOneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Box one: reads editTextOtpOne and calls setOtpOne when an item is bound.
        @Override
        public void onChange() {
            // Inverse of item.otpOne
            //         is item.setOtpOne((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editTextOtpOne);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setOtpOne(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextOtpSixandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Box six: reads editTextOtpSix and calls setOtpSix when an item is bound.
        @Override
        public void onChange() {
            // Inverse of item.otpSix
            //         is item.setOtpSix((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editTextOtpSix);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setOtpSix(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextOtpThreeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Box three: reads editTextOtpThree and calls setOtpThree when an item is bound.
        @Override
        public void onChange() {
            // Inverse of item.otpThree
            //         is item.setOtpThree((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editTextOtpThree);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setOtpThree(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextOtpTwoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Box two: reads editTextOtpTwo and calls setOtpTwo when an item is bound.
        @Override
        public void onChange() {
            // Inverse of item.otpTwo
            //         is item.setOtpTwo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editTextOtpTwo);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setOtpTwo(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityKycOtpverificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-entry array, placing tagged views by
        // their index and layoutOtp by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityKycOtpverificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: item (0), isResend (1) and isValid (2),
        // matching the ids in onFieldChange. The slots are passed in the order of the superclass
        // constructor parameters, so slot 12 is the verify button, slots 5 to 10 are boxes one to
        // six, 3 and 4 are title and declaration, and 11 is the resend control.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Views used only through binding have their tags cleared to null.
        this.buttonVerifyOtp.setTag(null);
        // Each OTP box instead gets a distinct string tag, one to six.
        this.editTextOtpFive.setTag("five");
        this.editTextOtpFour.setTag("four");
        this.editTextOtpOne.setTag("one");
        this.editTextOtpSix.setTag("six");
        this.editTextOtpThree.setTag("three");
        this.editTextOtpTwo.setTag("two");
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.otpDeclaration.setTag(null);
        this.otpTitle.setTag(null);
        this.resendOtp.setTag(null);
        // Marks the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback13 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // These listeners must exist before the first executeBindings, which attaches them on the
        // full-rebind pass.
        mCallback14 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; without it no listeners or text would be applied until
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x200 is part of every mask tested in
                // executeBindings, so this one bit refreshes every view and re-attaches listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including colour-branch bits, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists in this layout; any other id returns false and leaves the
        // binding unchanged, while an object of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.KYCOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.KYCOTPViewModel Item) {
        // Registering before assigning moves the change listener from the old view model to the
        // new one under local field 0; a null item simply stops observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every value mask (0x201, 0x241, and so on), so a new item refreshes
            // all views that depend on it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its item variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 in setItem, and 1 and 2 in
        // executeBindings. A true return makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.KYCOTPViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsResend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIsValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.KYCOTPViewModel Item, int fieldId) {
        // A notification for all properties marks the whole item dirty, which refreshes every
        // item-derived view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.otpOne) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.otpTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.otpThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.otpFour) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.otpFive) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.otpSix) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property id, including title and declaration, returns false and triggers no
        // rebind, so those two texts update only through setItem, an all-properties notification
        // or invalidateAll.
        return false;
    }
    private boolean onChangeItemIsResend(androidx.databinding.ObservableBoolean ItemIsResend, int fieldId) {
        // Only an all-properties notification from the ObservableBoolean counts; it sets the
        // isResend bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsValid(androidx.databinding.ObservableBoolean ItemIsValid, int fieldId) {
        // Same rule for isValid, setting bit 0x4.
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
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIsResendJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayDarkViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark = false;
        // mItem is read once so every branch below sees the same view model.
        com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
        int itemIsValidJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayViewComGoogleAndroidMaterialButtonMaterialButtonColorGreen = 0;
        java.lang.String itemOtpOne = null;
        java.lang.String itemOtpSix = null;
        androidx.databinding.ObservableBoolean itemIsResend = null;
        java.lang.String itemOtpThree = null;
        java.lang.String itemOtpFour = null;
        androidx.databinding.ObservableBoolean itemIsValid = null;
        boolean itemIsValidJavaLangObjectNull = false;
        java.lang.String itemOtpTwo = null;
        java.lang.String itemDeclaration = null;
        int itemIsValidJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayViewComGoogleAndroidMaterialButtonMaterialButtonColorGreenItemIsValid = 0;
        java.lang.String itemOtpFive = null;
        int itemIsResendViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark = 0;
        int itemIsResendViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDarkItemIsResend = 0;

        // 0x3ff covers all ten input bits from 0x1 to 0x200; with none set there is nothing to
        // read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x241 = 0x200 | 0x40 | 0x1: full rebind, otpFour changed or item replaced. The other
            // OTP masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (item != null) {
                        // read item.otpFour
                        itemOtpFour = item.getOtpFour();
                    }
            }


            if ((dirtyFlags & 0x209L) != 0) {

                    if (item != null) {
                        // read item.otpOne
                        itemOtpOne = item.getOtpOne();
                    }
            }


            if ((dirtyFlags & 0x221L) != 0) {

                    if (item != null) {
                        // read item.otpThree
                        itemOtpThree = item.getOtpThree();
                    }
            }


            // Title and declaration have no bit of their own, so they share 0x201 with the whole
            // item.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.declaration
                        itemDeclaration = item.getDeclaration();
                    }
            }


            if ((dirtyFlags & 0x203L) != 0) {

                        // read item.isResend
                        itemIsResend = item != null ? item.isResend : null;
                        // Re-registers local field 1 on every pass that reaches this point, so a
                        // new item's isResend replaces the old one as the observed field; null
                        // clears it.
                        updateRegistration(1, itemIsResend);


                        // With no item or no isResend the flag stays false, giving the grey colour
                        // and a disabled resend control.
                        if (itemIsResend != null) {
                            // read item.isResend.get()
                            itemIsResendJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayDarkViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark = itemIsResend.get();
                        }
                    if((dirtyFlags & 0x203L) != 0) {
                        if(itemIsResendJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayDarkViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark) {
                                // Records the chosen colour branch in the local copy of the flags
                                // only.
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read item.isResend.a ? @color/NavyBlueDark : @color/uao_grayDark
                        itemIsResendViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark = (itemIsResendJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayDarkViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark) ? (R.color.NavyBlueDark) : (R.color.uao_grayDark);
                        // read getColorFromResource(resendOtp, item.isResend.a ? @color/NavyBlueDark : @color/uao_grayDark)
                        itemIsResendViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDarkItemIsResend = androidx.databinding.ViewDataBinding.getColorFromResource(resendOtp, itemIsResendViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark);
            }


            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.otpFive
                        itemOtpFive = item.getOtpFive();
                    }
            }


            if ((dirtyFlags & 0x301L) != 0) {

                    if (item != null) {
                        // read item.otpSix
                        itemOtpSix = item.getOtpSix();
                    }
            }


            if ((dirtyFlags & 0x205L) != 0) {


                        // read item.isValid
                        itemIsValid = item != null ? item.isValid : null;
                        // Re-registers local field 2 so later changes to isValid arrive through
                        // onChangeItemIsValid.
                        updateRegistration(2, itemIsValid);


                        // A missing item or isValid leaves the flag false, which gives the
                        // BlueGray tint and a disabled verify button.
                        if (itemIsValid != null) {
                            // read item.isValid.a
                            itemIsValidJavaLangObjectNull = itemIsValid.get();
                        }
                    // As with isResend, the chosen branch is marked only in the local flags.
                    if((dirtyFlags & 0x205L) != 0) {
                        if(itemIsValidJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read item.isValid.a ? @color/Green : @color/uao_BlueGray
                        itemIsValidJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayViewComGoogleAndroidMaterialButtonMaterialButtonColorGreen = (itemIsValidJavaLangObjectNull) ? (R.color.Green) : (R.color.uao_BlueGray);
                        // read getColorFromResource(buttonVerifyOtp, item.isValid.a ? @color/Green : @color/uao_BlueGray)
                        itemIsValidJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayViewComGoogleAndroidMaterialButtonMaterialButtonColorGreenItemIsValid = androidx.databinding.ViewDataBinding.getColorFromResource(buttonVerifyOtp, itemIsValidJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayViewComGoogleAndroidMaterialButtonMaterialButtonColorGreen);
            }


            // 0x211 = 0x200 | 0x10 | 0x1, the otpTwo bit plus item and full rebind.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (item != null) {
                        // read item.otpTwo
                        itemOtpTwo = item.getOtpTwo();
                    }
            }
        }

        // Runs only when 0x200 is set, that is on invalidateAll, so click listeners and the
        // text-change hooks are attached once rather than on every item change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.buttonVerifyOtp.setOnClickListener(mCallback14);
            // Each box gets its own inverse listener, so an edit calls back the matching setter on
            // the view model.
            adapters.BindingAdapters.setTextAttrChanged(this.editTextOtpFive, null, editTextOtpFiveandroidTextAttrChanged);
            adapters.BindingAdapters.setTextAttrChanged(this.editTextOtpFour, null, editTextOtpFourandroidTextAttrChanged);
            adapters.BindingAdapters.setTextAttrChanged(this.editTextOtpOne, null, editTextOtpOneandroidTextAttrChanged);
            adapters.BindingAdapters.setTextAttrChanged(this.editTextOtpSix, null, editTextOtpSixandroidTextAttrChanged);
            adapters.BindingAdapters.setTextAttrChanged(this.editTextOtpThree, null, editTextOtpThreeandroidTextAttrChanged);
            adapters.BindingAdapters.setTextAttrChanged(this.editTextOtpTwo, null, editTextOtpTwoandroidTextAttrChanged);
            this.resendOtp.setOnClickListener(mCallback13);
        }
        // 0x205 covers isValid changes, a new item and a full rebind.
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {

                // The colour tint is applied only on API 21 and above; the enabled state below is
                // set on every version.
                this.buttonVerifyOtp.setBackgroundTintList(android.content.res.ColorStateList.valueOf(itemIsValidJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayViewComGoogleAndroidMaterialButtonMaterialButtonColorGreenItemIsValid));
            }
            this.buttonVerifyOtp.setEnabled(itemIsValidJavaLangObjectNull);
        }
        // Example: if the view model reports BR.otpFive after a setOtpFive, onChangeItem sets
        // 0x80, and 0x80 & 0x281 is non-zero, so only box five is rewritten.
        if ((dirtyFlags & 0x281L) != 0) {

            adapters.BindingAdapters.setTextValue(this.editTextOtpFive, itemOtpFive);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            adapters.BindingAdapters.setTextValue(this.editTextOtpFour, itemOtpFour);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            adapters.BindingAdapters.setTextValue(this.editTextOtpOne, itemOtpOne);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            adapters.BindingAdapters.setTextValue(this.editTextOtpSix, itemOtpSix);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            adapters.BindingAdapters.setTextValue(this.editTextOtpThree, itemOtpThree);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            adapters.BindingAdapters.setTextValue(this.editTextOtpTwo, itemOtpTwo);
        }
        // Both texts are written together because they share one mask.
        if ((dirtyFlags & 0x201L) != 0) {

            adapters.BindingAdapters.setTextValue(this.otpDeclaration, itemDeclaration);
            adapters.BindingAdapters.setTextValue(this.otpTitle, itemTitle);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.resendOtp.setTextColor(itemIsResendViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDarkItemIsResend);
            // The resend control's colour and enabled state both follow the same isResend value:
            // true gives NavyBlueDark and enabled, false gives uao_grayDark and disabled.
            this.resendOtp.setEnabled(itemIsResendJavaLangObjectNullViewComGoogleAndroidMaterialButtonMaterialButtonColorUaoGrayDarkViewComGoogleAndroidMaterialButtonMaterialButtonColorNavyBlueDark);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.viewmodel.KYCOTPViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // Id 2 comes from the verify button and id 1 from the resend control; any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // item
                item = mItem;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // A click with no item bound is ignored.
                    item.onVerifyClick();
                }
                break;
            }
            case 1: {
                // item
                item = mItem;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onResendClick();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 item, 0x2 item.isResend, 0x4 item.isValid, 0x8..0x100 item.otpOne..otpSix,
    // 0x200 full rebind, 0x400/0x800 and 0x1000/0x2000 the chosen colors of isValid and isResend
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
