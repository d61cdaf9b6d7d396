/*
 * Binds a column-chooser layout of radio buttons, labels and an apply button to the fields of
 * ColumnChooserBindingBase; it has no data variables or observed fields. Construction runs
 * mapBindings over the root, casts eight of the found views into the base constructor in that
 * constructor's own parameter order, tags the root with this binding and calls invalidateAll. The
 * dirtyFlags bit set there is what hasPendingBindings reports until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ColumnChooserBinding2 extends ColumnChooserBindingBase {

    /**
     * Fourteen IDs take slots 1 to 14, and slot 0 is reserved for the root LinearLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.dummyView, 1);
        viewIndexMap.put(R.id.tvColumnChooser, 2);
        viewIndexMap.put(R.id.separatorView, 3);
        viewIndexMap.put(R.id.tvPL, 4);
        viewIndexMap.put(R.id.radioGroup, 5);
        viewIndexMap.put(R.id.rbWithBrokerage, 6);
        viewIndexMap.put(R.id.rbWithoutBrokerage, 7);
        viewIndexMap.put(R.id.radioGroupLTP, 8);
        viewIndexMap.put(R.id.rbBSE, 9);
        viewIndexMap.put(R.id.rbNSE, 10);
        viewIndexMap.put(R.id.radioGroupPL, 11);
        viewIndexMap.put(R.id.rbTotalPL, 12);
        viewIndexMap.put(R.id.rbTodaysPL, 13);
        viewIndexMap.put(R.id.btnApply, 14);
    }

    public long dirtyFlags = -1;

    public ColumnChooserBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the root slot plus 14 mapped IDs, so adding an ID to viewIndexMap means raising
        // this count with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexMap.
    private ColumnChooserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 14 comes first, then
        // slot 1, then 9 and 10, then 13 before 12, then 6 and 7. A view whose type differs from
        // its cast fails here with ClassCastException.
        super(bindingComponent, root, (CustomTextView) bindings[14], (View) bindings[1],
                (CustomRadioButton) bindings[9], (CustomRadioButton) bindings[10], (CustomRadioButton) bindings[13],
                (CustomRadioButton) bindings[12], (CustomRadioButton) bindings[6], (CustomRadioButton) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // The layout binds no variables, so only the pending flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
