/*
 * Binds a login-id form that has no variables: mapBindings fills six slots, four of which (submit,
 * clear icon, edit text and its input layout) go to the base, while the id container is mapped but
 * dropped and the RelativeLayout root only has its tag cleared before being tagged with this
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding2 extends FormFieldBinding  {
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.frmLoginIdContainer, 1);
        viewIdMap.put(R.id.tilLoginId, 2);
        viewIdMap.put(R.id.edtLoginId, 3);
        viewIdMap.put(R.id.clearText, 4);
        viewIdMap.put(R.id.btnSubmit, 5);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // The views are mapped once and handed to the base class from this constructor.
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The submit id at slot 5 is cast to CustomTextView, not a button class, so the layout
        // must declare that type or the cast throws ClassCastException.
        super(bindingComponent, root,
                (CustomTextView) bindings[5],
                (ImageView) bindings[4],
                (CustomEdittext) bindings[3],
                (TextInputLayout) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit; requestRebind then schedules executeBindings, which
                // resets it to 0.
                mDirtyFlags = 1;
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones; cleared to 0 only by executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
