/*
 * Binds a form layout holding two CustomEdittext inputs and two CustomTextViews but declares no
 * bound variables, so its rebind cycle only sets and clears a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PasswordFormBinding extends InputFormBinding {

    /**
     * Slot 0 is the root RelativeLayout, and the ids map to slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pwdContainer, 1);
        sViewsWithIds.put(R.id.tilPwd, 2);
        sViewsWithIds.put(R.id.edtmemberPwd, 3);
        sViewsWithIds.put(R.id.tilRePwd, 4);
        sViewsWithIds.put(R.id.edtRePwd, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.txtPasswordGuideLines, 7);
    }


    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;


    public PasswordFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: the root plus the seven mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private PasswordFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Casts follow the parent constructor's order, slots 6, 5, 3 and 7; the views at slots 1,
        // 2 and 4 are resolved but not kept.
        super(dataBindingComponent, view,
                (CustomTextView) mapBindings[6],
                (CustomEdittext) mapBindings[5],
                (CustomEdittext) mapBindings[3],
                (CustomTextView) mapBindings[7]);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
