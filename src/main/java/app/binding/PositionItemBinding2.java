/*
 * Attaches a binding to a row layout without exposing its views: the BaseLayoutBinding constructor
 * gets only the component and root. mapBindings still fills ten slots from sViewsWithIds, and the
 * constructor casts slots 1 to 9 and lets them go, so a view of the wrong type throws
 * ClassCastException at construction. With no variables or observed fields, mDirtyFlags just goes
 * from 0x1 after invalidateAll to 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PositionItemBinding2 extends BaseLayoutBinding {

    /**
     * Nine ids map to slots 1 to 9; with slot 0 for the root, that makes the ten slots requested
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layoutParent, 1);
        sViewsWithIds.put(R.id.tvScripName, 2);
        sViewsWithIds.put(R.id.tvClose, 3);
        sViewsWithIds.put(R.id.tvNetQty, 4);
        sViewsWithIds.put(R.id.tvAvgRate, 5);
        sViewsWithIds.put(R.id.tvHoldValue, 6);
        sViewsWithIds.put(R.id.tvMktValue, 7);
        sViewsWithIds.put(R.id.tvUnrealPL, 8);
        sViewsWithIds.put(R.id.tvUnrealPLPercent, 9);
    }

    public PositionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PositionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are forwarded, so tvScripName and the other mapped views are not reachable
        // through this binding's fields; code that needs them has to find them from the root.
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        // Views that are bound but not kept; the casts only check their types.
        LinearLayout layoutParent = (LinearLayout) bindings[1];
        CustomTextView tvAvgRate = (CustomTextView) bindings[5];
        CustomTextView tvClose = (CustomTextView) bindings[3];
        CustomTextView tvHoldValue = (CustomTextView) bindings[6];
        CustomTextView tvMktValue = (CustomTextView) bindings[7];
        CustomTextView tvNetQty = (CustomTextView) bindings[4];
        CustomTextView tvScripName = (CustomTextView) bindings[2];
        CustomTextView tvUnrealPL = (CustomTextView) bindings[8];
        CustomTextView tvUnrealPLPercent = (CustomTextView) bindings[9];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
