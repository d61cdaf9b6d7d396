/*
 * Binds a portfolio table layout with a header row, a recycler view and a totals row. The public
 * constructor maps 14 view ids into a 15-slot array. The private constructor passes only the
 * binding component and root to the base class, and casts every mapped view to its expected type
 * without storing it. invalidateAll ends construction, and executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PortfolioTotalBinding extends BaseScreenBinding {

    /**
     * Slots 1 to 14 follow the layout ids in order; slot 0 is left for the root, which is why the
     * array size is 15.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {

        viewIndexMap.put(R.id.layoutHeader, 1);
        viewIndexMap.put(R.id.tvScripName, 2);
        viewIndexMap.put(R.id.tvNetQty, 3);
        viewIndexMap.put(R.id.tvAvgRate, 4);
        viewIndexMap.put(R.id.tvHoldValue, 5);
        viewIndexMap.put(R.id.tvMktValue, 6);
        viewIndexMap.put(R.id.tvUnrealPL, 7);
        viewIndexMap.put(R.id.recyclerView, 8);
        viewIndexMap.put(R.id.layoutTotal, 9);
        viewIndexMap.put(R.id.tvTotal, 10);
        viewIndexMap.put(R.id.tvTotalHoldValue, 11);
        viewIndexMap.put(R.id.tvTotalMktValue, 12);
        viewIndexMap.put(R.id.tvTotalUnrealizedPL, 13);
        viewIndexMap.put(R.id.tvTotalUnrealizedPLPercent, 14);
    }

    public long dirtyFlags = -1;

    public PortfolioTotalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    private PortfolioTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes no views, so nothing from the bindings array becomes a field.
        super(bindingComponent, root);
        // Type checks for the mapped views that have no field.
        LinearLayout layoutHeader = (LinearLayout) bindings[1];
        LinearLayout layoutTotal = (LinearLayout) bindings[9];
        RecyclerView recyclerView = (RecyclerView) bindings[8];
        CustomTextView tvAvgRate = (CustomTextView) bindings[4];
        CustomTextView tvHoldValue = (CustomTextView) bindings[5];
        CustomTextView tvMktValue = (CustomTextView) bindings[6];
        CustomTextView tvNetQty = (CustomTextView) bindings[3];
        CustomTextView tvScripName = (CustomTextView) bindings[2];
        CustomTextView tvTotal = (CustomTextView) bindings[10];
        CustomTextView tvTotalHoldValue = (CustomTextView) bindings[11];
        CustomTextView tvTotalMktValue = (CustomTextView) bindings[12];
        CustomTextView tvTotalUnrealizedPL = (CustomTextView) bindings[13];
        CustomTextView tvTotalUnrealizedPLPercent = (CustomTextView) bindings[14];
        CustomTextView tvUnrealPL = (CustomTextView) bindings[7];
        // The root in slot 0 must be a LinearLayout here; any other root type throws
        // ClassCastException.
        final LinearLayout containerView = (LinearLayout) bindings[0];
        containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 rather than clearing it keeps hasPendingBindings true until
            // executeBindings runs.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does.
            dirtyFlags = 0;
        }
    }
}
