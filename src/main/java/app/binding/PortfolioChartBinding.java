/*
 * Binds a chart layout. The constructor maps four id-bearing views and a tagged LinearLayout in
 * one tree walk, passes the PieChart, RecyclerView and text view to the base class, tags the root
 * and requests a first bind. The binding has no variables, so its dirty flag is set only by
 * invalidateAll and cleared only by executeBindings, both under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class PortfolioChartBinding extends BasePortfolioChartBinding {

    /**
     * Slots 1 to 4. For example, bindings[1], the view with id pieChart, becomes the first view
     * argument to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pieChart, 1);
        sViewsWithIds.put(R.id.layoutData, 2);
        sViewsWithIds.put(R.id.rvLegends, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
    }
    public long mDirtyFlags = -1L;

    public PortfolioChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slot 0 for the tagged root layout and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PortfolioChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renbevel.espressomobile.eod.portfoliochartengine.PieChart) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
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
            // True while any flag bit remains set, including the all-ones start value before the
            // first bind.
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
