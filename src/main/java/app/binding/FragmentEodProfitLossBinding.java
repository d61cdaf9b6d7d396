/*
 * Wraps a profit and loss layout whose root is a swipe-refresh view holding five text views, which
 * are found by id and handed to the superclass. No variables are bound, so invalidateAll and
 * executeBindings only set and clear the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class FragmentEodProfitLossBinding extends EodProfitLossBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvRealisedPl, 1);

        sViewsWithIds.put(R.id.tvCharges, 2);

        sViewsWithIds.put(R.id.tvOtherCreditDebit, 3);
        sViewsWithIds.put(R.id.tvNetRealisedPl, 4);

        sViewsWithIds.put(R.id.tvUnrealisedPL, 5);

    }
    public long dirtyFlags = -1;

    public FragmentEodProfitLossBinding(DataBindingComponent component, View root) {
        // Six slots: the root at 0 and the five texts at 1 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentEodProfitLossBinding(DataBindingComponent component, View root, Object[] raw) {
        // Slot 0 is the root itself. The texts follow the superclass order (charges, net realised,
        // other credit/debit, realised, unrealised), not slot order.
        super(component, root,
                (CustomSwipeRefresh) raw[0],
                (CustomTextView) raw[2],
                (CustomTextView) raw[4],
                (CustomTextView) raw[3],
               (CustomTextView) raw[1],
                (CustomTextView) raw[5]);
        // The root's binding tag is cleared before the root is tagged with this binding.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A pass has nothing to write and only resets the bits.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any variable id and ignores the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
