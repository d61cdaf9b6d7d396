/*
 * Binds a layout of nine id-mapped views. The constructor looks them up in one tree walk, passes
 * five to the base class (a text view, a plain view and three radio buttons), clears the
 * LinearLayout's tag, tags the root and requests a first bind. The other methods track a single
 * dirty flag under this object's lock. invalidateAll sets it and executeBindings clears it without
 * updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class ColumnChooserBinding extends BaseColumnChooserBinding {

    /**
     * Id-to-slot table for mapBindings. Slots run 1 to 9, and slot 0 is left for the tagged
     * LinearLayout cast below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dummyView, 1);
        sViewsWithIds.put(R.id.tvColumnChooser, 2);
        sViewsWithIds.put(R.id.separatorView, 3);
        sViewsWithIds.put(R.id.tvPL, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.rbAll, 6);
        sViewsWithIds.put(R.id.rbOpen, 7);
        sViewsWithIds.put(R.id.rbClose, 8);
        sViewsWithIds.put(R.id.btnApply, 9);
    }
    public long mDirtyFlags = -1L;

    public ColumnChooserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 gives slots 0 through 9, one per mapped id plus the tagged view. For example,
        // bindings[9] is the view with id btnApply, the first argument to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ColumnChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9]
            , (android.view.View) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[8]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
