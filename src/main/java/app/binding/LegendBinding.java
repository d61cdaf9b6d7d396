/*
 * Binds a legend row layout with three text views. mapBindings fills a four-slot array; slots 1 to
 * 3 go to the base class and slot 0 holds the root. Construction ends with invalidateAll, whose
 * rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LegendBinding extends TripleTextBinding {

    /**
     * The ids tvDot, tvLegend and tvPercent map to slots 1, 2 and 3; the size 4 passed to
     * mapBindings covers these three plus the root.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {
        viewIndexMap.put(R.id.tvDot, 1);
        viewIndexMap.put(R.id.tvLegend, 2);
        viewIndexMap.put(R.id.tvPercent, 3);
    }

    public long dirtyFlags = -1;

    public LegendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private LegendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[1], (CustomTextView) bindings[2],
                (CustomTextView) bindings[3]);
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        final RelativeLayout containerView = (RelativeLayout) bindings[0];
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
        // Accepts every id and value without storing it.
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
