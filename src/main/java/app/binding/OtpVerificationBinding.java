/*
 * Connects an OTP verification layout to its base binding. The static table gives ten view ids
 * slots 1 to 10; mapBindings fills an 11-slot array from the root, and the private constructor
 * casts five of those slots into the base constructor. It then clears the root's tag, tags the
 * root with this binding and schedules a first rebind. The dirty flag, read and written under the
 * instance lock, is the only state; no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OtpVerificationBinding extends OtpVerificationBase  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot here must match the index the private constructor reads; edtOTP sits at 5 and
        // is passed as the second view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_otp_success, 1);
        sViewsWithIds.put(R.id.txt_mob, 2);
        sViewsWithIds.put(R.id.txt_eml, 3);
        sViewsWithIds.put(R.id.layoutInputOTP, 4);
        sViewsWithIds.put(R.id.edtOTP, 5);
        sViewsWithIds.put(R.id.tv_resend_otp, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
        sViewsWithIds.put(R.id.ll_tv_or, 8);
        sViewsWithIds.put(R.id.tv_Account, 9);
        sViewsWithIds.put(R.id.txt_address_screen, 10);
    }
    /**
     * All bits set at start, so a check before the first pass reports pending work.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and object, returning true without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OtpVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: index 0 is the root layout and 1 to 10 come from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button id btnSubmit, slot 7, is cast to CustomTextView, so the layout must declare
        // that view as that type or the cast fails at construction.
        super(bindingComponent, root
            , (CustomTextView) bindings[7]
            , (CustomEdittext) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass once the base fields and root tag
        // are in place.
        invalidateAll();
    }

}
