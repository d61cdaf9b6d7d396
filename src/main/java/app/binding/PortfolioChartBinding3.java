/*
 * Binds a layout of a pie chart, a legend list and a no-data label to the fields of
 * PortfolioChartBinding2, with no data variables. mapBindings fills a four-slot array, and the
 * private constructor casts slots 1 to 3, in order, into the base constructor. It then tags the
 * root and calls invalidateAll, after which dirtyFlags alone tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.portfoliochartengine.PieChart;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PortfolioChartBinding3 extends PortfolioChartBinding2 {

    /**
     * Slot 0 is the root LinearLayout; the chart, legend list and label sit at 1, 2 and 3.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.pieChart, 1);
        viewIndexMap.put(R.id.rvLegends, 2);
        viewIndexMap.put(R.id.tvNoData, 3);
    }

    /**
     * Every bit is set at first, and invalidateAll in the constructor replaces this with 1.
     */
    public long dirtyFlags = -1;

    public PortfolioChartBinding3(DataBindingComponent bindingComponent, View root) {
        // A length of 4 is the root plus three mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexMap.
    private PortfolioChartBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the base constructor's order, 1, 2, 3, so keep the two in
        // step when adding a view.
        super(bindingComponent, root, (PieChart) bindings[1], (RecyclerView) bindings[2],
                (CustomTextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
        // Any variableId is answered with true, and nothing is stored.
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
