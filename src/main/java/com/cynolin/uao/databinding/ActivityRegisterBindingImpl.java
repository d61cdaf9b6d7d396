/*
 * Connects the registration screen's layout to a RegisterViewModel held in mItem. Model values
 * become view state: text, error messages, spinner entries, visibility and enabled state. Text
 * typed into the edit fields is written back into the model's MutableLiveData. Each observed
 * source has a local field id from 0 to 27, and a change reported for id n sets bit 1<<n of
 * mDirtyFlags; bit 28 (0x10000000) marks a full refresh. executeBindings takes and clears those
 * bits under the object lock, recomputes only the values whose masks they touch, applies them, and
 * then runs the four included layout bindings. Clicks come back through _internalCallbackOnClick,
 * which calls a model method only when a model is set.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.viewmodel.RegisterViewModel;

import adapters.BindingAdapters;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import compat.BindingUtils;

import java.util.List;

/**
 * Implementing the callback Listener lets the six click listeners built in the constructor send
 * every click back to _internalCallbackOnClick, tagged with a numeric source id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which included layouts sit inside which parent views. The view in slot 1
     * holds the footer in slot 51, slot 5 holds the header in slot 48, and slots 46 and 47 hold
     * the new and old footers in slots 49 and 50. The capacity 55 matches the bindings array,
     * slots 0 to 54.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by their R.id instead of by a layout tag, mapped to bindings slots 52, 53 and
     * 54. They reach the parent class through the constructor, but executeBindings sets no value
     * on any of them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The same 55 is passed to mapBindings in the public constructor, so both must change
        // together if a bound view is added.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(1, 
            new String[] {"espresso_landing_footer_layout_new"},
            new int[] {51},
            new int[] { R.layout.espresso_landing_footer_layout_new});
        sIncludes.setIncludes(5, 
            new String[] {"layout_landing_espresso_header"},
            new int[] {48},
            new int[] { R.layout.layout_landing_espresso_header});
        sIncludes.setIncludes(46, 
            new String[] {"layout_sk_new_ui_footer"},
            new int[] {49},
            new int[] { R.layout.layout_sk_new_ui_footer});
        sIncludes.setIncludes(47, 
            new String[] {"layout_sk_old_ui_footer"},
            new int[] {50},
            new int[] { R.layout.layout_sk_old_ui_footer});
        // Kept separate from sIncludes because these three views are located by id, while the
        // others are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_nested_scroll, 52);
        sViewsWithIds.put(R.id.linear_reg_form, 53);
        sViewsWithIds.put(R.id.count_down, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds a layout view that this class binds but the parent binding class
     * does not expose. The number in the name is the view's slot in the bindings array, except for
     * mboundView51 further down.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView42;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.RelativeLayout mboundView46;
    @NonNull
    private final android.widget.RelativeLayout mboundView47;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Binding of the included header layout. The constructor fills it from bindings slot 48, not
     * slot 51, and it takes part in invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings like the other three included bindings.
     */
    @Nullable
    private final com.cynolin.uao.databinding.LayoutLandingEspressoHeaderBinding mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Each listener forwards its click to _internalCallbackOnClick with a fixed source id:
     * mCallback135 to mCallback140 carry ids 1 to 6 in that order, as assigned in the constructor.
     */
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback139;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cityRegandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when cityReg's text changes. It reads the text with BindingAdapters.getTextString
        // and stores it in item.city. The write is skipped when no model is set or when the
        // model's city field is null, so typing before setItem changes only the view.
        @Override
        public void onChange() {
            // Inverse of item.city.getValue()
            //         is item.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(cityReg);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.city
            androidx.lifecycle.MutableLiveData<java.lang.String> itemCity = null;
            // item.city != null
            boolean itemCityJavaLangObjectNull = false;



            // mItem is copied into a local first, so the null check and the write below both act
            // on the same model even if setItem runs in between.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemCity = item.city;

                itemCityJavaLangObjectNull = (itemCity) != (null);
                if (itemCityJavaLangObjectNull) {



                    // This LiveData write comes back to this class as local field id 6. That marks
                    // bit 0x40, and the next pass copies the text into both cityReg and skCityReg.
                    itemCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes emailId's text into item.email whenever it changes, and does nothing when the model
     * or its email field is null. Through local field id 4 the new value comes back and is set on
     * emailId again on the next pass.
     */
    private androidx.databinding.InverseBindingListener emailIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.email.getValue()
            //         is item.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(emailId);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.email
            androidx.lifecycle.MutableLiveData<java.lang.String> itemEmail = null;
            // item.email != null
            boolean itemEmailJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemEmail = item.email;

                itemEmailJavaLangObjectNull = (itemEmail) != (null);
                if (itemEmailJavaLangObjectNull) {



                    itemEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes espEmail's text into item.espEmail whenever it changes. A null model or a null
     * espEmail field turns the edit into a no-op for the model.
     */
    private androidx.databinding.InverseBindingListener espEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.espEmail.getValue()
            //         is item.espEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(espEmail);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.espEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> itemEspEmail = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.espEmail != null
            boolean itemEspEmailJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemEspEmail = item.espEmail;

                itemEspEmailJavaLangObjectNull = (itemEspEmail) != (null);
                if (itemEspEmailJavaLangObjectNull) {



                    itemEspEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes espFullname's text into item.espName. Note the pairing: the view named espFullname
     * feeds the field named espName, and bit 0x1000000 later sends that field back to the same
     * view.
     */
    private androidx.databinding.InverseBindingListener espFullnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.espName.getValue()
            //         is item.espName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(espFullname);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.espName != null
            boolean itemEspNameJavaLangObjectNull = false;
            // item.espName
            androidx.lifecycle.MutableLiveData<java.lang.String> itemEspName = null;
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemEspName = item.espName;

                itemEspNameJavaLangObjectNull = (itemEspName) != (null);
                if (itemEspNameJavaLangObjectNull) {



                    itemEspName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes espMobileNumber's text into item.espMobile, skipping the write when the model or the
     * field is null. Whether the user can type here at all is set from item.isMobileEditable in
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener espMobileNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.espMobile.getValue()
            //         is item.espMobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(espMobileNumber);
            // localize variables for thread safety
            // item.espMobile != null
            boolean itemEspMobileJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.espMobile
            androidx.lifecycle.MutableLiveData<java.lang.String> itemEspMobile = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemEspMobile = item.espMobile;

                itemEspMobileJavaLangObjectNull = (itemEspMobile) != (null);
                if (itemEspMobileJavaLangObjectNull) {



                    itemEspMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes espOtp's text into item.espOtp whenever it changes. Any error shown for this input
     * comes from item.espOtpError, which is bound to otpespTextinput rather than to espOtp itself.
     */
    private androidx.databinding.InverseBindingListener espOtpandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.espOtp.getValue()
            //         is item.espOtp.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(espOtp);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.espOtp != null
            boolean itemEspOtpJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.espOtp
            androidx.lifecycle.MutableLiveData<java.lang.String> itemEspOtp = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemEspOtp = item.espOtp;

                itemEspOtpJavaLangObjectNull = (itemEspOtp) != (null);
                if (itemEspOtpJavaLangObjectNull) {



                    itemEspOtp.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of mboundView42 into item.referralCode. That view is reached only through
     * this class's own field, because the parent binding class does not expose it.
     */
    private androidx.databinding.InverseBindingListener mboundView42androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.referralCode.getValue()
            //         is item.referralCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(mboundView42);
            // localize variables for thread safety
            // item.referralCode != null
            boolean itemReferralCodeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.referralCode
            androidx.lifecycle.MutableLiveData<java.lang.String> itemReferralCode = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemReferralCode = item.referralCode;

                itemReferralCodeJavaLangObjectNull = (itemReferralCode) != (null);
                if (itemReferralCodeJavaLangObjectNull) {



                    itemReferralCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mobileNumber's text into item.mobile whenever it changes. The matching error text
     * comes from item.mobileNoError and is shown on mobileTextinput.
     */
    private androidx.databinding.InverseBindingListener mobileNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mobile.getValue()
            //         is item.mobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(mobileNumber);
            // localize variables for thread safety
            // item.mobile != null
            boolean itemMobileJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.mobile
            androidx.lifecycle.MutableLiveData<java.lang.String> itemMobile = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemMobile = item.mobile;

                itemMobileJavaLangObjectNull = (itemMobile) != (null);
                if (itemMobileJavaLangObjectNull) {



                    itemMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of the view named name into item.name. A null model or a null name field
     * leaves the model unchanged.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.name.getValue()
            //         is item.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(name);
            // localize variables for thread safety
            // item.name != null
            boolean itemNameJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.name
            androidx.lifecycle.MutableLiveData<java.lang.String> itemName = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemName = item.name;

                itemNameJavaLangObjectNull = (itemName) != (null);
                if (itemNameJavaLangObjectNull) {



                    itemName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes skCityReg's text into the same item.city that cityReg feeds. Both views show that one
     * value, so an edit in either replaces the other's text once the change is rebound.
     */
    private androidx.databinding.InverseBindingListener skCityRegandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.city.getValue()
            //         is item.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(skCityReg);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
            // item.city
            androidx.lifecycle.MutableLiveData<java.lang.String> itemCity = null;
            // item.city != null
            boolean itemCityJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemCity = item.city;

                itemCityJavaLangObjectNull = (itemCity) != (null);
                if (itemCityJavaLangObjectNull) {



                    itemCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per local field id (bits 0 to 27), plus bit 28 for a full refresh. The all-ones
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Cleared together with mDirtyFlags in invalidateAll and executeBindings. The shown code sets
     * none of its bits.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 55-slot array with the tagged views, the id-located views
     * from sViewsWithIds and the included bindings from sIncludes. The private constructor then
     * takes its views from that array.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed to super is the number of local field ids (0 to 27) that onFieldChange
     * dispatches on. The remaining arguments fill the parent's public view fields from their
     * slots, for example btnStartResume from slot 15.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.cynolin.uao.databinding.EspressoLandingFooterLayoutNewBinding) bindings[51]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.cynolin.uao.databinding.LayoutSkNewUiFooterBinding) bindings[49]
            , (com.cynolin.uao.databinding.LayoutSkOldUiFooterBinding) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[41]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[36]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those layout tags
        // stay on none of the views once binding has started.
        this.btnStartResume.setTag(null);
        this.btnUpdateUserDetails.setTag(null);
        this.cityReg.setTag(null);
        this.cityTextinput.setTag(null);
        this.emailEspTextinput.setTag(null);
        this.emailId.setTag(null);
        this.emailTextinput.setTag(null);
        this.espEmail.setTag(null);
        this.espFullname.setTag(null);
        // Included layouts are registered as contained bindings instead of having their tags
        // cleared. This ties the nested binding to this one, so it is driven from here rather than
        // on its own.
        setContainedBinding(this.espLandingFooterLayout);
        this.espMobileNumber.setTag(null);
        this.espOtp.setTag(null);
        this.fullNameTextinput.setTag(null);
        setContainedBinding(this.landingNewFooterLayout);
        setContainedBinding(this.landingOldFooterLayout);
        // Views kept only in this class are cast from their slot here. Each cast must match the
        // view type in the layout, or a ClassCastException is thrown at inflation.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.google.android.material.button.MaterialButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView42 = (com.google.android.material.textfield.TextInputEditText) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (com.google.android.material.button.MaterialButton) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.widget.RelativeLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // The header binding comes from slot 48, where sIncludes placed
        // layout_landing_espresso_header, even though the field name ends in 51.
        this.mboundView51 = (com.cynolin.uao.databinding.LayoutLandingEspressoHeaderBinding) bindings[48];
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mobileNumber.setTag(null);
        this.mobileTextinput.setTag(null);
        this.mobilenumberTextinput.setTag(null);
        this.name.setTag(null);
        this.nameTextinput.setTag(null);
        this.newEspSkUiLayout.setTag(null);
        this.otpespTextinput.setTag(null);
        this.resendOtpButton.setTag(null);
        this.signIn.setTag(null);
        this.skCityReg.setTag(null);
        this.skCityTextinput.setTag(null);
        this.skLandingFooterLayout.setTag(null);
        this.skOldUiLayout.setTag(null);
        this.spinnerEmailRelation.setTag(null);
        this.spinnerMobileRelation.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback140 = new com.cynolin.uao.generated.callback.OnClickListener(this, 6);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // resume, 2 resend, 3 verify, 4 update details, 5 register, 6 login.
        mCallback136 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback137 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback135 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback138 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback139 = new com.cynolin.uao.generated.callback.OnClickListener(this, 5);
        // Must come last: it sets the full-refresh bit, so the first executeBindings applies the
        // DIY-dependent styling and attaches the click listeners and text watchers. Those are
        // attached in no other place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are written under the object lock because field-change callbacks and
        // executeBindings may touch them from different calls.
        synchronized(this) {
                // Only bit 28 is set. Every mask in executeBindings includes 0x10000000, so this
                // one bit makes every block run; for example, 0x10000000 & 0x10000044 is non-zero,
                // so the city text is refreshed.
                mDirtyFlags = 0x10000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately to
        // force a full pass in all of them.
        mboundView51.invalidateAll();
        landingNewFooterLayout.invalidateAll();
        landingOldFooterLayout.invalidateAll();
        espLandingFooterLayout.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit is set in either flag word. Past the lock, it also exists
        // if any included binding reports pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Checked outside the lock because these calls reach other binding objects, which take
        // their own locks.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (landingNewFooterLayout.hasPendingBindings()) {
            return true;
        }
        if (landingOldFooterLayout.hasPendingBindings()) {
            return true;
        }
        if (espLandingFooterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.item is recognised, and then the variable goes to setItem. Any other id returns
     * false and changes nothing. A value for BR.item that is not a RegisterViewModel throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model. Its observable fields are read again on the next pass.
     */
    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.RegisterViewModel Item) {
        // Registers the new model under local field id 2, which also drops the listener on the
        // previous model, so changes from the old model stop arriving here. A null argument only
        // unregisters.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is part of every model-derived mask, for example 0x10000044 for city, so a
            // new model refreshes all model values. It does not set bit 28, so DIY styling and
            // listeners from the last full refresh stay in place.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own properties know that item changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * LiveData fields are watched only once a lifecycle owner is set. Without one, updates to
     * item's MutableLiveData do not rebind. The same owner is handed to all four included bindings
     * so their LiveData follows it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        landingNewFooterLayout.setLifecycleOwner(lifecycleOwner);
        landingOldFooterLayout.setLifecycleOwner(lifecycleOwner);
        espLandingFooterLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to the handler that marks its dirty bit. Ids 0 to 27 follow the
     * registrations made in setItem and executeBindings. Returning true tells the base class this
     * binding is now dirty and needs a rebind; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEspOtpError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemEspNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItem((com.cynolin.uao.viewmodel.RegisterViewModel) object, fieldId);
            case 3 :
                return onChangeItemEspOtp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemRelationList((androidx.lifecycle.MutableLiveData<java.util.List<com.cynolin.uao.model.TagData>>) object, fieldId);
            case 6 :
                return onChangeItemCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeEspLandingFooterLayout((com.cynolin.uao.databinding.EspressoLandingFooterLayoutNewBinding) object, fieldId);
            case 9 :
                return onChangeItemEspMobileError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemMobileNoError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemCityError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemIsNameVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeItemEspMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeItemIsMobileEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemIsEmailFieldVisble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeLandingNewFooterLayout((com.cynolin.uao.databinding.LayoutSkNewUiFooterBinding) object, fieldId);
            case 17 :
                return onChangeItemMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeItemEspEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeItemEspEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeItemNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeLandingOldFooterLayout((com.cynolin.uao.databinding.LayoutSkOldUiFooterBinding) object, fieldId);
            case 22 :
                return onChangeItemReferralCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeItemEspMobLayVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeItemEspName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeItemIsGmailVerificationEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeItemEspRegistrationVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0, bit 0x1: item.espOtpError changed, so the next pass reruns mask 0x10000005 and
     * updates the error on otpespTextinput. Only BR._all counts, which is the id a LiveData or
     * observable change arrives with here.
     */
    private boolean onChangeItemEspOtpError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspOtpError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2: item.espNameError changed, so mask 0x10000006 reruns and the error on
     * fullNameTextinput is updated.
     */
    private boolean onChangeItemEspNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4: the model itself reported a change to all its properties. Every
     * model-derived block reruns, including the spinner visibility taken from item.isDsa. A
     * notification for one specific property id is ignored.
     */
    private boolean onChangeItem(com.cynolin.uao.viewmodel.RegisterViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8: item.espOtp changed, so mask 0x1000000c reruns and espOtp's text is set
     * again.
     */
    private boolean onChangeItemEspOtp(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspOtp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10: item.email changed, so mask 0x10000014 reruns and emailId's text is
     * set.
     */
    private boolean onChangeItemEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20: item.relationList changed, so mask 0x10000024 reruns and both relation
     * spinners get the new entries.
     */
    private boolean onChangeItemRelationList(androidx.lifecycle.MutableLiveData<java.util.List<com.cynolin.uao.model.TagData>> ItemRelationList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40: item.city changed, so both cityReg and skCityReg receive the new text.
     */
    private boolean onChangeItemCity(androidx.lifecycle.MutableLiveData<java.lang.String> ItemCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80: item.emailError changed, so the error on emailTextinput is updated.
     */
    private boolean onChangeItemEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100: the included footer binding changed. The mask 0x1fdefeff leaves this
     * bit out, so no value of this class is recomputed; the bit only causes a pass, which ends by
     * running the included bindings.
     */
    private boolean onChangeEspLandingFooterLayout(com.cynolin.uao.databinding.EspressoLandingFooterLayoutNewBinding EspLandingFooterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 0x200: item.espMobileError changed, so the error on mobilenumberTextinput is
     * updated.
     */
    private boolean onChangeItemEspMobileError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspMobileError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400: item.mobileNoError changed, so the error on mobileTextinput is
     * updated.
     */
    private boolean onChangeItemMobileNoError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemMobileNoError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800: item.cityError changed, so the same error text goes to both
     * cityTextinput and skCityTextinput.
     */
    private boolean onChangeItemCityError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemCityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, bit 0x1000: item.isNameVisible changed. It is an ObservableBoolean, whose
     * change also arrives as BR._all, and it drives fullNameTextinput's visibility.
     */
    private boolean onChangeItemIsNameVisible(androidx.databinding.ObservableBoolean ItemIsNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000: item.espMobile changed, so espMobileNumber's text is set again.
     */
    private boolean onChangeItemEspMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, bit 0x4000: item.isMobileEditable changed, so espMobileNumber is enabled or
     * disabled again.
     */
    private boolean onChangeItemIsMobileEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsMobileEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000: item.isEmailFieldVisble changed, so emailEspTextinput and
     * mboundView26 are shown or hidden together.
     */
    private boolean onChangeItemIsEmailFieldVisble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEmailFieldVisble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, bit 0x10000: the new footer binding changed. Like id 8, this bit is outside the
     * 0x1fdefeff mask and only causes a pass that runs the included bindings.
     */
    private boolean onChangeLandingNewFooterLayout(com.cynolin.uao.databinding.LayoutSkNewUiFooterBinding LandingNewFooterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, bit 0x20000: item.mobile changed, so mobileNumber's text is set again.
     */
    private boolean onChangeItemMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ItemMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bit 0x40000: item.espEmail changed, so espEmail's text is set again.
     */
    private boolean onChangeItemEspEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19, bit 0x80000: item.espEmailError changed, so the error on emailEspTextinput is
     * updated.
     */
    private boolean onChangeItemEspEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20, bit 0x100000: item.nameError changed, so the error on nameTextinput is updated.
     */
    private boolean onChangeItemNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21, bit 0x200000: the old footer binding changed. It is outside the 0x1fdefeff
     * mask, so only the included bindings are run.
     */
    private boolean onChangeLandingOldFooterLayout(com.cynolin.uao.databinding.LayoutSkOldUiFooterBinding LandingOldFooterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22, bit 0x400000: item.referralCode changed, so the text of mboundView42 is set
     * again.
     */
    private boolean onChangeItemReferralCode(androidx.lifecycle.MutableLiveData<java.lang.String> ItemReferralCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23, bit 0x800000: item.espMobLayVisible changed. This flips btnStartResume against
     * mboundView16 and otpespTextinput: when one side is shown, the other is hidden.
     */
    private boolean onChangeItemEspMobLayVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemEspMobLayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24, bit 0x1000000: item.espName changed, so espFullname's text is set again.
     */
    private boolean onChangeItemEspName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemEspName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25, bit 0x2000000: item.isGmailVerificationEnable changed, so mboundView24 is shown
     * or hidden.
     */
    private boolean onChangeItemIsGmailVerificationEnable(androidx.databinding.ObservableBoolean ItemIsGmailVerificationEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26, bit 0x4000000: item.name changed, so the text of the view named name is set
     * again.
     */
    private boolean onChangeItemName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 27, bit 0x8000000: item.espRegistrationVisible changed. mboundView10 and
     * mboundView19 then switch to opposite visibility.
     */
    private boolean onChangeItemEspRegistrationVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemEspRegistrationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: read the model values picked out by the dirty bits, compute the
     * DIY-dependent styling on a full refresh, then write to the views under the same masks. Each
     * value is written only when its own mask matches, so views whose sources did not change keep
     * their state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A change reported during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once, so every block in this pass uses the same model even if setItem is called
        // meanwhile.
        RegisterViewModel item = mItem;
        String itemEspOtpErrorGetValue = null;
        String itemEspMobileErrorGetValue = null;
        String itemMobileNoErrorGetValue = null;
        String itemReferralCodeGetValue = null;
        String itemMobileGetValue = null;
        String itemNameGetValue = null;
        String itemNameErrorGetValue = null;
        String itemEspNameErrorGetValue = null;
        String itemEspEmailGetValue = null;
        String itemEmailGetValue = null;
        String itemEspOtpGetValue = null;
        String itemEspEmailErrorGetValue = null;
        String itemEspNameGetValue = null;
        String itemEspMobileGetValue = null;
        String itemEmailErrorGetValue = null;
        String itemCityGetValue = null;
        String itemCityErrorGetValue = null;
        List<TagData> itemRelationListGetValue = null;
        // Visibility values use the View constants: 0 is VISIBLE and 8 is GONE. A name such as
        // ...ViewGONEViewVISIBLE means GONE when the condition holds.
        int itemIsNameVisibleViewVISIBLEViewGONE = 0;
        int itemEspRegistrationVisibleViewGONEViewVISIBLE = 0;
        int itemIsGmailVerificationEnableViewVISIBLEViewGONE = 0;
        int itemEspRegistrationVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsMobileEditableGetValue = false;
        int itemEspMobLayVisibleViewVISIBLEViewGONE = 0;
        int itemEspMobLayVisibleViewGONEViewVISIBLE = 0;
        int itemIsEmailFieldVisbleViewVISIBLEViewGONE = 0;
        int itemIsDsaViewGONEViewVISIBLE = 0;

        // 0x1fdefeff covers bits 0 to 28 except 8, 16 and 21, the three included-layout bits. A
        // pass caused only by a footer binding therefore skips every model read below.
        if ((dirtyFlags & 0x1fdefeffL) != 0) {
            // Each block runs for a full refresh (bit 28), a new model (bit 0x4) or its own
            // field's bit. For example, 0x10000005 means full, model, or espOtpError at bit 0x1.
            if ((dirtyFlags & 0x10000005L) != 0) {
                LiveData<String> itemEspOtpError = null;
                if (item != null) {
                    itemEspOtpError = item.espOtpError;
                }
                // The field is registered under id 0 even when it is null. Registering null drops
                // the listener left on the previous model's LiveData, so a stale object cannot
                // mark this binding dirty.
                updateLiveDataRegistration(0, itemEspOtpError);
                if (itemEspOtpError != null) {
                    itemEspOtpErrorGetValue = itemEspOtpError.getValue();
                }
            }
            if ((dirtyFlags & 0x10000006L) != 0) {
                LiveData<String> itemEspNameError = null;
                if (item != null) {
                    itemEspNameError = item.espNameError;
                }
                updateLiveDataRegistration(1, itemEspNameError);
                if (itemEspNameError != null) {
                    itemEspNameErrorGetValue = itemEspNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x1000000cL) != 0) {
                LiveData<String> itemEspOtp = null;
                if (item != null) {
                    itemEspOtp = item.espOtp;
                }
                updateLiveDataRegistration(3, itemEspOtp);
                if (itemEspOtp != null) {
                    itemEspOtpGetValue = itemEspOtp.getValue();
                }
            }
            if ((dirtyFlags & 0x10000014L) != 0) {
                LiveData<String> itemEmail = null;
                if (item != null) {
                    itemEmail = item.email;
                }
                updateLiveDataRegistration(4, itemEmail);
                if (itemEmail != null) {
                    itemEmailGetValue = itemEmail.getValue();
                }
            }
            // relationList is a LiveData of a TagData list. Its current list is read here and
            // later given to both relation spinners.
            if ((dirtyFlags & 0x10000024L) != 0) {
                LiveData<List<TagData>> itemRelationList = null;
                if (item != null) {
                    itemRelationList = item.relationList;
                }
                updateLiveDataRegistration(5, itemRelationList);
                if (itemRelationList != null) {
                    itemRelationListGetValue = itemRelationList.getValue();
                }
            }
            if ((dirtyFlags & 0x10000044L) != 0) {
                LiveData<String> itemCity = null;
                if (item != null) {
                    itemCity = item.city;
                }
                updateLiveDataRegistration(6, itemCity);
                if (itemCity != null) {
                    itemCityGetValue = itemCity.getValue();
                }
            }
            if ((dirtyFlags & 0x10000084L) != 0) {
                LiveData<String> itemEmailError = null;
                if (item != null) {
                    itemEmailError = item.emailError;
                }
                updateLiveDataRegistration(7, itemEmailError);
                if (itemEmailError != null) {
                    itemEmailErrorGetValue = itemEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x10000204L) != 0) {
                LiveData<String> itemEspMobileError = null;
                if (item != null) {
                    itemEspMobileError = item.espMobileError;
                }
                updateLiveDataRegistration(9, itemEspMobileError);
                if (itemEspMobileError != null) {
                    itemEspMobileErrorGetValue = itemEspMobileError.getValue();
                }
            }
            if ((dirtyFlags & 0x10000404L) != 0) {
                LiveData<String> itemMobileNoError = null;
                if (item != null) {
                    itemMobileNoError = item.mobileNoError;
                }
                updateLiveDataRegistration(10, itemMobileNoError);
                if (itemMobileNoError != null) {
                    itemMobileNoErrorGetValue = itemMobileNoError.getValue();
                }
            }
            if ((dirtyFlags & 0x10000804L) != 0) {
                LiveData<String> itemCityError = null;
                if (item != null) {
                    itemCityError = item.cityError;
                }
                updateLiveDataRegistration(11, itemCityError);
                if (itemCityError != null) {
                    itemCityErrorGetValue = itemCityError.getValue();
                }
            }
            // isNameVisible is an ObservableBoolean, so it is registered with updateRegistration
            // rather than the LiveData variant. A null field reads as false and hides
            // fullNameTextinput.
            if ((dirtyFlags & 0x10001004L) != 0) {
                ObservableBoolean itemIsNameVisible = null;
                boolean itemIsNameVisibleGet = false;
                if (item != null) {
                    itemIsNameVisible = item.isNameVisible;
                }
                updateRegistration(12, itemIsNameVisible);
                if (itemIsNameVisible != null) {
                    itemIsNameVisibleGet = itemIsNameVisible.get();
                }
                if ((dirtyFlags & 0x10001004L) != 0) {
                    dirtyFlags |= itemIsNameVisibleGet ? 72057594037927936L : 36028797018963968L;
                }
                // With isNameVisible true this is 0 (VISIBLE); with it false or missing it is 8
                // (GONE).
                itemIsNameVisibleViewVISIBLEViewGONE = itemIsNameVisibleGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x10002004L) != 0) {
                LiveData<String> itemEspMobile = null;
                if (item != null) {
                    itemEspMobile = item.espMobile;
                }
                updateLiveDataRegistration(13, itemEspMobile);
                if (itemEspMobile != null) {
                    itemEspMobileGetValue = itemEspMobile.getValue();
                }
            }
            if ((dirtyFlags & 0x10004004L) != 0) {
                LiveData<Boolean> itemIsMobileEditable = null;
                if (item != null) {
                    itemIsMobileEditable = item.isMobileEditable;
                }
                updateLiveDataRegistration(14, itemIsMobileEditable);
                // safeUnbox turns a null Boolean into false. A missing field or an unset value
                // therefore disables espMobileNumber instead of throwing.
                itemIsMobileEditableGetValue = safeUnbox(itemIsMobileEditable != null ? itemIsMobileEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x10008004L) != 0) {
                LiveData<Boolean> itemIsEmailFieldVisble = null;
                if (item != null) {
                    itemIsEmailFieldVisble = item.isEmailFieldVisble;
                }
                updateLiveDataRegistration(15, itemIsEmailFieldVisble);
                // As above, a null or unset value counts as false, so the email input and
                // mboundView26 start hidden.
                boolean itemIsEmailFieldVisbleGetValue = safeUnbox(itemIsEmailFieldVisble != null ? itemIsEmailFieldVisble.getValue() : null);
                if ((dirtyFlags & 0x10008004L) != 0) {
                    dirtyFlags |= itemIsEmailFieldVisbleGetValue ? 1099511627776L : 549755813888L;
                }
                itemIsEmailFieldVisbleViewVISIBLEViewGONE = itemIsEmailFieldVisbleGetValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x10020004L) != 0) {
                LiveData<String> itemMobile = null;
                if (item != null) {
                    itemMobile = item.mobile;
                }
                updateLiveDataRegistration(17, itemMobile);
                if (itemMobile != null) {
                    itemMobileGetValue = itemMobile.getValue();
                }
            }
            if ((dirtyFlags & 0x10040004L) != 0) {
                LiveData<String> itemEspEmail = null;
                if (item != null) {
                    itemEspEmail = item.espEmail;
                }
                updateLiveDataRegistration(18, itemEspEmail);
                if (itemEspEmail != null) {
                    itemEspEmailGetValue = itemEspEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x10080004L) != 0) {
                LiveData<String> itemEspEmailError = null;
                if (item != null) {
                    itemEspEmailError = item.espEmailError;
                }
                updateLiveDataRegistration(19, itemEspEmailError);
                if (itemEspEmailError != null) {
                    itemEspEmailErrorGetValue = itemEspEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x10100004L) != 0) {
                LiveData<String> itemNameError = null;
                if (item != null) {
                    itemNameError = item.nameError;
                }
                updateLiveDataRegistration(20, itemNameError);
                if (itemNameError != null) {
                    itemNameErrorGetValue = itemNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x10400004L) != 0) {
                LiveData<String> itemReferralCode = null;
                if (item != null) {
                    itemReferralCode = item.referralCode;
                }
                updateLiveDataRegistration(22, itemReferralCode);
                if (itemReferralCode != null) {
                    itemReferralCodeGetValue = itemReferralCode.getValue();
                }
            }
            if ((dirtyFlags & 0x10800004L) != 0) {
                LiveData<Boolean> itemEspMobLayVisible = null;
                if (item != null) {
                    itemEspMobLayVisible = item.espMobLayVisible;
                }
                updateLiveDataRegistration(23, itemEspMobLayVisible);
                boolean itemEspMobLayVisibleGetValue = safeUnbox(itemEspMobLayVisible != null ? itemEspMobLayVisible.getValue() : null);
                if ((dirtyFlags & 0x10800004L) != 0) {
                    dirtyFlags |= itemEspMobLayVisibleGetValue ? 4294967296L : 2147483648L;
                }
                // These two values are opposites: with espMobLayVisible true, btnStartResume gets
                // 0 while mboundView16 and otpespTextinput get 8.
                itemEspMobLayVisibleViewGONEViewVISIBLE = itemEspMobLayVisibleGetValue ? 8 : 0;
                itemEspMobLayVisibleViewVISIBLEViewGONE = itemEspMobLayVisibleGetValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x11000004L) != 0) {
                LiveData<String> itemEspName = null;
                if (item != null) {
                    itemEspName = item.espName;
                }
                updateLiveDataRegistration(24, itemEspName);
                if (itemEspName != null) {
                    itemEspNameGetValue = itemEspName.getValue();
                }
            }
            if ((dirtyFlags & 0x12000004L) != 0) {
                ObservableBoolean itemIsGmailVerificationEnable = null;
                if (item != null) {
                    itemIsGmailVerificationEnable = item.isGmailVerificationEnable;
                }
                updateRegistration(25, itemIsGmailVerificationEnable);
                // Visible (0) only when the field exists and is true. Both a null field and false
                // give 8.
                itemIsGmailVerificationEnableViewVISIBLEViewGONE = (itemIsGmailVerificationEnable != null && itemIsGmailVerificationEnable.get()) ? 0 : 8;
            }
            if ((dirtyFlags & 0x14000004L) != 0) {
                LiveData<String> itemName = null;
                if (item != null) {
                    itemName = item.name;
                }
                updateLiveDataRegistration(26, itemName);
                if (itemName != null) {
                    itemNameGetValue = itemName.getValue();
                }
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                LiveData<Boolean> itemEspRegistrationVisible = null;
                if (item != null) {
                    itemEspRegistrationVisible = item.espRegistrationVisible;
                }
                updateLiveDataRegistration(27, itemEspRegistrationVisible);
                // A missing LiveData or an unset value counts as false, which shows mboundView10
                // and hides mboundView19.
                boolean itemEspRegistrationVisibleGetValue = safeUnbox(itemEspRegistrationVisible != null ? itemEspRegistrationVisible.getValue() : null);
                if ((dirtyFlags & 0x18000004L) != 0) {
                    if (itemEspRegistrationVisibleGetValue) {
                        dirtyFlags |= 0x4000000000L | 1152921504606846976L;
                    } else {
                        dirtyFlags |= 0x2000000000L | 576460752303423488L;
                    }
                }
                // Opposite pair: true gives mboundView10 8 and mboundView19 0; false swaps them.
                itemEspRegistrationVisibleViewGONEViewVISIBLE = itemEspRegistrationVisibleGetValue ? 8 : 0;
                itemEspRegistrationVisibleViewVISIBLEViewGONE = itemEspRegistrationVisibleGetValue ? 0 : 8;
            }
            // a missing view model counts as not DSA
            itemIsDsaViewGONEViewVISIBLE = ((dirtyFlags & 0x10000004L) != 0 && (item == null || !item.isDsa)) ? 8 : 0;
        }

        // These stay null and unused unless bit 28 is set, because the block that writes them to
        // the views has the same condition as the block that computes them.
        Drawable spinnerEmailRelationBackground = null;
        Drawable skCityRegBackground = null;
        Drawable mboundView8Image = null;
        Drawable mobileNumberBackground = null;
        Drawable mboundView18Background = null;
        Drawable mboundView42Background = null;
        Drawable nameBackground = null;
        Drawable signInBackground = null;
        Drawable resendOtpButtonBackground = null;
        Drawable espFullnameBackground = null;
        Drawable btnStartResumeBackground = null;
        Drawable cityRegBackground = null;
        Drawable btnUpdateUserDetailsBackground = null;
        Drawable emailIdBackground = null;
        Drawable espMobileNumberBackground = null;
        Drawable espOtpBackground = null;
        Drawable espEmailBackground = null;
        int espressoViewVISIBLEViewGONE = 0;
        int espressoViewGONEViewVISIBLE = 0;
        int mboundView1Color = 0;
        int newEspSkUiLayoutColor = 0;
        int enableSkNewUiViewGONEViewVISIBLE = 0;
        // Runs only on a full refresh. The styling therefore reflects the DIY flags as they were
        // at the last invalidateAll, and a later change to those flags needs another
        // invalidateAll.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Both flags are read once and reused for most choices below. A few visibility lines
            // further down call DIY.getInstance().enableSkNewUi() again instead of using
            // diyEnableSkNewUi.
            boolean diyIsEspresso = DIY.getInstance().isEspresso();
            boolean diyEnableSkNewUi = DIY.getInstance().enableSkNewUi();
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (diyIsEspresso) {
                    dirtyFlags |= 0x40000000L | 0x400000000L | 0x1000000000L | 0x40000000000L | 0x400000000000L
                            | 0x1000000000000L | 0x4000000000000L | 0x10000000000000L | 0x40000000000000L
                            | 4611686018427387904L;
                } else {
                    dirtyFlags |= 0x20000000L | 0x200000000L | 0x800000000L | 0x20000000000L | 0x200000000000L
                            | 0x800000000000L | 0x2000000000000L | 0x8000000000000L | 0x20000000000000L
                            | 0x2000000000000000L | Long.MIN_VALUE;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= diyEnableSkNewUi ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= DIY.getInstance().enableSkNewUi() ? 288230376151711744L : 144115188075855872L;
            }
            // Each background is picked by isEspresso. For example, with isEspresso true
            // mobileNumber gets bg_gray_curve; with it false it gets bg_gray_edittext.
            mobileNumberBackground = BindingUtils.getDrawable(mobileNumber.getContext(),
                    diyIsEspresso ? R.drawable.bg_gray_curve : R.drawable.bg_gray_edittext);
            espEmailBackground = BindingUtils.getDrawable(espEmail.getContext(),
                    diyIsEspresso ? R.drawable.esp_edittext : R.drawable.sk_rounded_edittext);
            signInBackground = BindingUtils.getDrawable(signIn.getContext(),
                    diyIsEspresso ? R.drawable.button_with_shadow : R.drawable.sk_rounded_edittext);
            cityRegBackground = BindingUtils.getDrawable(cityReg.getContext(),
                    diyIsEspresso ? R.drawable.esp_edittext : R.drawable.sk_rounded_edittext);
            emailIdBackground = BindingUtils.getDrawable(emailId.getContext(),
                    diyIsEspresso ? R.drawable.bg_gray_curve : R.drawable.bg_gray_edittext);
            resendOtpButtonBackground = BindingUtils.getDrawable(resendOtpButton.getContext(),
                    diyIsEspresso ? R.drawable.espresso_button : R.drawable.sk_resend_button);
            // With isEspresso true this is 8, hiding mboundView2, skLandingFooterLayout and
            // skOldUiLayout, while espressoViewVISIBLEViewGONE below becomes 0 for the opposite
            // group.
            espressoViewGONEViewVISIBLE = diyIsEspresso ? 8 : 0;
            espFullnameBackground = BindingUtils.getDrawable(espFullname.getContext(),
                    diyIsEspresso ? R.drawable.esp_edittext : R.drawable.sk_rounded_edittext);
            // A color resource id is resolved to a color int here. It becomes a ColorDrawable
            // background when applied.
            newEspSkUiLayoutColor = getColorFromResource(newEspSkUiLayout,
                    diyIsEspresso ? R.color.uao_espresso_colorPrimary : R.color.uao_tab_bg);
            spinnerEmailRelationBackground = BindingUtils.getDrawable(spinnerEmailRelation.getContext(),
                    diyIsEspresso ? R.drawable.bg_gray_curve : R.drawable.bg_gray_edittext);
            skCityRegBackground = BindingUtils.getDrawable(skCityReg.getContext(),
                    diyIsEspresso ? R.drawable.bg_gray_curve : R.drawable.bg_gray_edittext);
            mboundView18Background = BindingUtils.getDrawable(mboundView18.getContext(),
                    diyIsEspresso ? R.drawable.espresso_button : R.drawable.sk_rounded_button);
            mboundView42Background = BindingUtils.getDrawable(mboundView42.getContext(),
                    diyIsEspresso ? R.drawable.bg_gray_curve : R.drawable.bg_gray_edittext);
            btnUpdateUserDetailsBackground = BindingUtils.getDrawable(btnUpdateUserDetails.getContext(),
                    diyIsEspresso ? R.drawable.espresso_button : R.drawable.sk_rounded_button);
            // Black with isEspresso true, otherwise uao_tab_bg. It is wrapped in a ColorDrawable
            // for mboundView1.
            mboundView1Color = getColorFromResource(mboundView1,
                    diyIsEspresso ? R.color.Black : R.color.uao_tab_bg);
            // 0 with isEspresso true, else 8. It controls espLandingFooterLayout's root,
            // mboundView5, mboundView7 and mboundView9.
            espressoViewVISIBLEViewGONE = diyIsEspresso ? 0 : 8;
            espMobileNumberBackground = BindingUtils.getDrawable(espMobileNumber.getContext(),
                    diyIsEspresso ? R.drawable.esp_edittext : R.drawable.sk_rounded_edittext);
            nameBackground = BindingUtils.getDrawable(name.getContext(),
                    diyIsEspresso ? R.drawable.bg_gray_curve : R.drawable.bg_gray_edittext);
            espOtpBackground = BindingUtils.getDrawable(espOtp.getContext(),
                    diyIsEspresso ? R.drawable.esp_edittext : R.drawable.sk_rounded_edittext);
            btnStartResumeBackground = BindingUtils.getDrawable(btnStartResume.getContext(),
                    diyIsEspresso ? R.drawable.espresso_button : R.drawable.sk_rounded_button);
            // The only image chosen here: mboundView8 shows openfreeaccount or offer_lead_icon,
            // depending on isEspresso.
            mboundView8Image = BindingUtils.getDrawable(mboundView8.getContext(),
                    diyIsEspresso ? R.drawable.openfreeaccount : R.drawable.offer_lead_icon);
            // With enableSkNewUi true this is 8, hiding mboundView4; mboundView31 uses the same
            // rule but computes it inline.
            enableSkNewUiViewGONEViewVISIBLE = diyEnableSkNewUi ? 8 : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Click listeners and text watchers are attached only in this full-refresh block. A
            // view that never goes through a full refresh has no click forwarding and no
            // write-back to the model.
            this.btnStartResume.setBackground(btnStartResumeBackground);
            this.btnStartResume.setOnClickListener(mCallback135);
            this.btnUpdateUserDetails.setBackground(btnUpdateUserDetailsBackground);
            this.btnUpdateUserDetails.setOnClickListener(mCallback138);
            this.cityReg.setBackground(cityRegBackground);
            // Attaches cityRegandroidTextAttrChanged, so edits in cityReg reach item.city. The
            // null argument is passed straight to BindingAdapters.setTextWatcher.
            BindingAdapters.setTextWatcher(this.cityReg, null, cityRegandroidTextAttrChanged);
            this.emailId.setBackground(emailIdBackground);
            BindingAdapters.setTextWatcher(this.emailId, null, emailIdandroidTextAttrChanged);
            this.espEmail.setBackground(espEmailBackground);
            BindingAdapters.setTextWatcher(this.espEmail, null, espEmailandroidTextAttrChanged);
            this.espFullname.setBackground(espFullnameBackground);
            BindingAdapters.setTextWatcher(this.espFullname, null, espFullnameandroidTextAttrChanged);
            // The visibility goes on the included layout's root view, because the field holds that
            // layout's binding, not a view.
            this.espLandingFooterLayout.getRoot().setVisibility(espressoViewVISIBLEViewGONE);
            this.espMobileNumber.setBackground(espMobileNumberBackground);
            BindingAdapters.setTextWatcher(this.espMobileNumber, null, espMobileNumberandroidTextAttrChanged);
            this.espOtp.setBackground(espOtpBackground);
            BindingAdapters.setTextWatcher(this.espOtp, null, espOtpandroidTextAttrChanged);
            this.mboundView1.setBackground(new ColorDrawable(mboundView1Color));
            this.mboundView18.setBackground(mboundView18Background);
            this.mboundView18.setOnClickListener(mCallback137);
            // mboundView2 follows the opposite rule to mboundView5, mboundView7 and mboundView9,
            // so only one of the two groups shows for a given isEspresso value.
            this.mboundView2.setVisibility(espressoViewGONEViewVISIBLE);
            // mboundView3 and mboundView46 are shown with enableSkNewUi true. mboundView31,
            // mboundView4 and mboundView47 are shown with it false.
            this.mboundView3.setVisibility(DIY.getInstance().enableSkNewUi() ? 0 : 8);
            this.mboundView31.setVisibility(DIY.getInstance().enableSkNewUi() ? 8 : 0);
            this.mboundView4.setVisibility(enableSkNewUiViewGONEViewVISIBLE);
            this.mboundView42.setBackground(mboundView42Background);
            BindingAdapters.setTextWatcher(this.mboundView42, null, mboundView42androidTextAttrChanged);
            this.mboundView43.setOnClickListener(mCallback139);
            this.mboundView44.setOnClickListener(mCallback140);
            // mboundView46 holds the new footer layout and mboundView47 the old one, as placed by
            // sIncludes, so exactly one footer container is visible.
            this.mboundView46.setVisibility(DIY.getInstance().enableSkNewUi() ? 0 : 8);
            this.mboundView47.setVisibility(DIY.getInstance().enableSkNewUi() ? 8 : 0);
            this.mboundView5.setVisibility(espressoViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(espressoViewVISIBLEViewGONE);
            this.mboundView8.setImageDrawable(mboundView8Image);
            this.mboundView9.setVisibility(espressoViewVISIBLEViewGONE);
            // The text comes from the string resource each time a full refresh runs, not from the
            // model.
            BindingAdapters.setText(this.mboundView9, this.mboundView9.getResources().getString(R.string.limited_period));
            this.mobileNumber.setBackground(mobileNumberBackground);
            BindingAdapters.setTextWatcher(this.mobileNumber, null, mobileNumberandroidTextAttrChanged);
            this.name.setBackground(nameBackground);
            BindingAdapters.setTextWatcher(this.name, null, nameandroidTextAttrChanged);
            this.newEspSkUiLayout.setBackground(new ColorDrawable(newEspSkUiLayoutColor));
            this.resendOtpButton.setBackground(resendOtpButtonBackground);
            this.resendOtpButton.setOnClickListener(mCallback136);
            this.signIn.setBackground(signInBackground);
            this.skCityReg.setBackground(skCityRegBackground);
            BindingAdapters.setTextWatcher(this.skCityReg, null, skCityRegandroidTextAttrChanged);
            // skLandingFooterLayout and skOldUiLayout are hidden whenever isEspresso is true.
            this.skLandingFooterLayout.setVisibility(espressoViewGONEViewVISIBLE);
            this.skOldUiLayout.setVisibility(espressoViewGONEViewVISIBLE);
            this.spinnerEmailRelation.setBackground(spinnerEmailRelationBackground);
        }
        // Applied on a full refresh, a new model, or bit 0x800000. The values were computed under
        // the same mask in the first phase.
        if ((dirtyFlags & 0x10800004L) != 0) {
            this.btnStartResume.setVisibility(itemEspMobLayVisibleViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(itemEspMobLayVisibleViewGONEViewVISIBLE);
            this.otpespTextinput.setVisibility(itemEspMobLayVisibleViewGONEViewVISIBLE);
        }
        // One city value feeds both city inputs, so they always show the same text after a pass.
        if ((dirtyFlags & 0x10000044L) != 0) {
            BindingAdapters.setText(this.cityReg, itemCityGetValue);
            BindingAdapters.setText(this.skCityReg, itemCityGetValue);
        }
        // Both city input layouts receive the same error text from item.cityError, through
        // CommonViewModel.setErrorMessage.
        if ((dirtyFlags & 0x10000804L) != 0) {
            CommonViewModel.setErrorMessage(this.cityTextinput, itemCityErrorGetValue);
            CommonViewModel.setErrorMessage(this.skCityTextinput, itemCityErrorGetValue);
        }
        if ((dirtyFlags & 0x10080004L) != 0) {
            CommonViewModel.setErrorMessage(this.emailEspTextinput, itemEspEmailErrorGetValue);
        }
        // The email input layout and mboundView26 share one visibility and always show or hide
        // together.
        if ((dirtyFlags & 0x10008004L) != 0) {
            this.emailEspTextinput.setVisibility(itemIsEmailFieldVisbleViewVISIBLEViewGONE);
            this.mboundView26.setVisibility(itemIsEmailFieldVisbleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10000014L) != 0) {
            BindingAdapters.setText(this.emailId, itemEmailGetValue);
        }
        if ((dirtyFlags & 0x10000084L) != 0) {
            CommonViewModel.setErrorMessage(this.emailTextinput, itemEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x10040004L) != 0) {
            BindingAdapters.setText(this.espEmail, itemEspEmailGetValue);
        }
        if ((dirtyFlags & 0x11000004L) != 0) {
            BindingAdapters.setText(this.espFullname, itemEspNameGetValue);
        }
        if ((dirtyFlags & 0x10002004L) != 0) {
            BindingAdapters.setText(this.espMobileNumber, itemEspMobileGetValue);
        }
        if ((dirtyFlags & 0x10004004L) != 0) {
            // A disabled espMobileNumber still shows item.espMobile's text; only user editing is
            // blocked.
            this.espMobileNumber.setEnabled(itemIsMobileEditableGetValue);
        }
        if ((dirtyFlags & 0x1000000cL) != 0) {
            BindingAdapters.setText(this.espOtp, itemEspOtpGetValue);
        }
        // Visibility comes from isNameVisible (bit 0x1000), while the error below comes from
        // espNameError (bit 0x2); the two update independently.
        if ((dirtyFlags & 0x10001004L) != 0) {
            this.fullNameTextinput.setVisibility(itemIsNameVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10000006L) != 0) {
            CommonViewModel.setErrorMessage(this.fullNameTextinput, itemEspNameErrorGetValue);
        }
        // mboundView10 and mboundView19 always get opposite visibility, both taken from
        // item.espRegistrationVisible.
        if ((dirtyFlags & 0x18000004L) != 0) {
            this.mboundView10.setVisibility(itemEspRegistrationVisibleViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(itemEspRegistrationVisibleViewVISIBLEViewGONE);
        }
        // Hidden unless item.isGmailVerificationEnable is present and true.
        if ((dirtyFlags & 0x12000004L) != 0) {
            this.mboundView24.setVisibility(itemIsGmailVerificationEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10400004L) != 0) {
            BindingAdapters.setText(this.mboundView42, itemReferralCodeGetValue);
        }
        if ((dirtyFlags & 0x10020004L) != 0) {
            BindingAdapters.setText(this.mobileNumber, itemMobileGetValue);
        }
        if ((dirtyFlags & 0x10000404L) != 0) {
            CommonViewModel.setErrorMessage(this.mobileTextinput, itemMobileNoErrorGetValue);
        }
        if ((dirtyFlags & 0x10000204L) != 0) {
            CommonViewModel.setErrorMessage(this.mobilenumberTextinput, itemEspMobileErrorGetValue);
        }
        if ((dirtyFlags & 0x14000004L) != 0) {
            BindingAdapters.setText(this.name, itemNameGetValue);
        }
        if ((dirtyFlags & 0x10100004L) != 0) {
            CommonViewModel.setErrorMessage(this.nameTextinput, itemNameErrorGetValue);
        }
        if ((dirtyFlags & 0x10000005L) != 0) {
            CommonViewModel.setErrorMessage(this.otpespTextinput, itemEspOtpErrorGetValue);
        }
        // Both relation spinners get the same TagData list as entries, updated together on bit
        // 0x20.
        if ((dirtyFlags & 0x10000024L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spinnerEmailRelation, itemRelationListGetValue);
            AbsSpinnerBindingAdapter.setEntries(this.spinnerMobileRelation, itemRelationListGetValue);
        }
        // Both spinners are hidden when no model is set or the model's isDsa is false, and shown
        // only for a model whose isDsa is true.
        if ((dirtyFlags & 0x10000004L) != 0) {
            this.spinnerEmailRelation.setVisibility(itemIsDsaViewGONEViewVISIBLE);
            this.spinnerMobileRelation.setVisibility(itemIsDsaViewGONEViewVISIBLE);
        }
        // The included bindings run last, on every pass, whatever the dirty bits were. Each
        // applies only the changes it has pending itself.
        executeBindingsOn(mboundView51);
        executeBindingsOn(landingNewFooterLayout);
        executeBindingsOn(landingOldFooterLayout);
        executeBindingsOn(espLandingFooterLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.viewmodel.RegisterViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId comes from the listener that received the click: 1 btnStartResume, 2
        // resendOtpButton, 3 mboundView18, 4 btnUpdateUserDetails, 5 mboundView43, 6 mboundView44.
        // Any other id does nothing.
        switch(sourceId) {
            // btnStartResume, through mCallback135. With no model bound the click is ignored.
            case 1: {
                // item.onEspResumeAppClick()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onEspResumeAppClick();
                }
                break;
            }
            // resendOtpButton, through mCallback136. It asks the model to resend.
            case 2: {
                // item.onResendClick()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onResendClick();
                }
                break;
            }
            // The button held in mboundView18, through mCallback137. It calls the model's verify
            // step.
            case 3: {
                // item.onVerify()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onVerify();
                }
                break;
            }
            // btnUpdateUserDetails, through mCallback138.
            case 4: {
                // item.onUpdateUserDetailsClick()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onUpdateUserDetailsClick();
                }
                break;
            }
            // The button held in mboundView43, through mCallback139. It calls the model's register
            // handler.
            case 5: {
                // item.onRegisterClick()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onRegisterClick();
                }
                break;
            }
            // The text view held in mboundView44, through mCallback140. It calls the model's login
            // handler.
            case 6: {
                // item.onLoginClick()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onLoginClick();
                }
                break;
            }
        }
    }
}
