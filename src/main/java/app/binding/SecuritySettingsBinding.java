/*
 * Binds a static settings layout with no bound variables. It maps seven view slots and passes the
 * RelativeLayout in slot 1, the SwitchCompat in slot 3 and the text views in slots 6 and 5 to its
 * superclass, then clears the root LinearLayout's tag. All binding work comes down to setting and
 * clearing a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SecuritySettingsBinding extends SwitchRowBinding {
    /**
     * All bits are set at first; invalidateAll in the constructor resets the word to 0x1.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // The highest slot here, 6, plus the root at slot 0 gives the seven slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerPrintLayout, 1);
        sViewsWithIds.put(R.id.fingerPrintSettings, 2);
        sViewsWithIds.put(R.id.fingerprint_switch, 3);
        sViewsWithIds.put(R.id.demoLayoutDivider, 4);
        sViewsWithIds.put(R.id.txtTotpSettings, 5);
        sViewsWithIds.put(R.id.tvForgotPassword, 6);
    }

    public SecuritySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SecuritySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass parameter order, which is why slot 6 comes before
        // slot 5.
        super(bindingComponent, root, (RelativeLayout) bindings[1],
              (SwitchCompat) bindings[3],
              (CustomTextView) bindings[6],
              (CustomTextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
