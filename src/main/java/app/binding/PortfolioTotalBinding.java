package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PortfolioTotalBinding extends BaseScreenBinding {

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
        Object[] bindings = mapBindings(bindingComponent, root, 15, null, viewIndexMap);

        final LinearLayout layoutHeader = (LinearLayout) bindings[1];
        final LinearLayout layoutTotal = (LinearLayout) bindings[9];
        final RecyclerView recyclerView = (RecyclerView) bindings[8];
        final CustomTextView tvAvgRate = (CustomTextView) bindings[4];
        final CustomTextView tvHoldValue = (CustomTextView) bindings[5];
        final CustomTextView tvMktValue = (CustomTextView) bindings[6];
        final CustomTextView tvNetQty = (CustomTextView) bindings[3];
        final CustomTextView tvScripName = (CustomTextView) bindings[2];
        final CustomTextView tvTotal = (CustomTextView) bindings[10];
        final CustomTextView tvTotalHoldValue = (CustomTextView) bindings[11];
        final CustomTextView tvTotalMktValue = (CustomTextView) bindings[12];
        final CustomTextView tvTotalUnrealizedPL = (CustomTextView) bindings[13];
        final CustomTextView tvTotalUnrealizedPLPercent = (CustomTextView) bindings[14];
        final CustomTextView tvUnrealPL = (CustomTextView) bindings[7];

        super(bindingComponent, root);
        final LinearLayout containerView = (LinearLayout) bindings[0];
        containerView.setTag(null);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
