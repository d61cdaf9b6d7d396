/*
 * Binds a layout holding a banner pager, a row of dots and a continue button to the fields of
 * TabPagerBinding, with no data variables. The public constructor has mapBindings collect the
 * views into an array. The private constructor then casts them into the base constructor, tags the
 * root and marks everything dirty. dirtyFlags is the only shared state: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BillSummaryFragment extends TabPagerBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root
     * RelativeLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.viewPagerBanner, 1);
        viewIndexMap.put(R.id.layoutDots, 2);
        viewIndexMap.put(R.id.btnContinue, 3);
    }

    /**
     * Starts at -1 with every bit set, and the constructor's invalidateAll narrows it to 1, the
     * single bit this layout uses.
     */
    public long dirtyFlags = -1;

    public BillSummaryFragment(DataBindingComponent bindingComponent, View root) {
        // An array length of 4 is the root slot plus the three mapped IDs, so the highest index is
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexMap.
    private BillSummaryFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[3], (LinearLayout) bindings[2],
                (ViewPager) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Answers true for any variableId and stores nothing.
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
