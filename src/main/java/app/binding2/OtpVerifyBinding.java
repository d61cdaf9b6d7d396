/*
 * Concrete binding for an OTP verification screen. mapBindings scans the root into 19 slots using
 * 18 ids, and the private constructor passes 16 of those views to the OTP base class in that
 * class's parameter order. A single dirty bit is set on construction and cleared by
 * executeBindings with no view updates.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

public final class OtpVerifyBinding extends BaseOtpBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 go to the completion image and text, message container, mobile and email
        // rows, OTP input, attempts, timer and submit button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.imgOtpComplete, 1);
        sViewsWithIds.put(IdRes.otpCompleteText, 2);
        sViewsWithIds.put(IdRes.otpLayout, 3);
        sViewsWithIds.put(IdRes.otpMsgContainer, 4);
        sViewsWithIds.put(IdRes.imgOtpClose, 5);
        sViewsWithIds.put(IdRes.otpMsg, 6);
        sViewsWithIds.put(IdRes.mobileContainer, 7);
        sViewsWithIds.put(IdRes.lblMobile, 8);
        sViewsWithIds.put(IdRes.txtMobile, 9);
        sViewsWithIds.put(IdRes.emailContainer, 10);
        sViewsWithIds.put(IdRes.lblEmail, 11);
        sViewsWithIds.put(IdRes.txtEmail, 12);
        sViewsWithIds.put(IdRes.landScapeOtpMsg, 13);
        sViewsWithIds.put(IdRes.tilOtp, 14);
        sViewsWithIds.put(IdRes.edtOtp, 15);
        sViewsWithIds.put(IdRes.txtAttempts, 16);
        sViewsWithIds.put(IdRes.txtOtpTimer, 17);
        sViewsWithIds.put(IdRes.btnSubmitOTP, 18);
    }

    @SuppressLint("RestrictedApi")
    public OtpVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: root at 0 plus the 18 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter list, not slot order: the first is
        // slot 18, the submit button, then slot 15, the OTP edit text; slots 8 and 11, the mobile
        // and email labels, are not passed.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[18]
            , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[16]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[12]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[17]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts from 0x1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a bind instead of running it now.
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
        // Accepts any id as changed without keeping the value.
        boolean _isChanged = true;
        return _isChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
