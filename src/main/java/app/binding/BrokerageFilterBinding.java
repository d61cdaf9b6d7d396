/*
 * Binds a filter layout of fourteen slots (the root plus thirteen views found by id) and hands
 * seven of them to the base class. It declares no variables, so a bind pass only clears its dirty
 * flag. The constructor maps views, records this binding on the root and calls invalidateAll,
 * which sets the single flag bit and schedules a rebind. executeBindings later resets the flags to
 * zero, after which hasPendingBindings reports false; mDirtyFlags is read and written only under
 * the object's lock.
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

public final class BrokerageFilterBinding extends BrokerageFilterBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; mapBindings fills slot N with the view
     * carrying that id, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.tvColumnChooser, 2);
        sViewsWithIds.put(R.id.separatorView, 3);
        sViewsWithIds.put(R.id.tvPosition, 4);
        sViewsWithIds.put(R.id.chbAll, 5);
        sViewsWithIds.put(R.id.chbOpen, 6);
        sViewsWithIds.put(R.id.chbClose, 7);
        sViewsWithIds.put(R.id.layoutBrokerage, 8);
        sViewsWithIds.put(R.id.tvBrokerage, 9);
        sViewsWithIds.put(R.id.groupBrokerage, 10);
        sViewsWithIds.put(R.id.radioWithBrokerage, 11);
        sViewsWithIds.put(R.id.radioWithoutBrokerage, 12);
        sViewsWithIds.put(R.id.tvApply, 13);
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public BrokerageFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private BrokerageFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, not slot order (5, 7, 6, ...);
        // each cast throws ClassCastException at construction if the layout's view at that slot is
        // of another type.
        super(bindingComponent, root, (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[5]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[7]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[6]
                , (android.view.View) bindings[1]
                , (android.widget.RadioGroup) bindings[10]
                , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[11]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[13]
        );
        CustomRadioButton radioWithoutBrokerage = (CustomRadioButton) bindings[12];
        LinearLayout layoutBrokerage = (LinearLayout) bindings[8];
        View separatorView = (View) bindings[3];
        CustomTextView tvBrokerage = (CustomTextView) bindings[9];
        CustomTextView tvColumnChooser = (CustomTextView) bindings[2];
        CustomTextView tvPosition = (CustomTextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
