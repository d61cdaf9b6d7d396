/*
 * Binds a toggle layout made of a radio group with two radio buttons. It has no variables and no
 * expressions, so its dirty flag only records that a first pass is due until executeBindings
 * clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class IpoToggleBinding extends DualRadioBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.radioGroupIPO, 1);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rbDashboard, 2);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rbReports, 3);
    }

    public IpoToggleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root linear layout, slot 1 the radio group, and slots 2 and 3
        // the two buttons, which are handed to the base in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IpoToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[3]
            );
        android.widget.RadioGroup radioGroupIPO = (android.widget.RadioGroup) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this call narrows the flags to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings next runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is declared to set, so every id gets true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a pass only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
