/*
 * Binds a segment row. mapBindings fills a 3-slot array with the root plus the tvSegment and
 * ivRightArrow views. The private constructor passes none of these to BaseScreenBinding and uses
 * only slot 0, to clear the root's tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class SegmentItemBinding extends BaseScreenBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvSegment, 1);
        VIEW_IDS.put(R.id.ivRightArrow, 2);
    }

    public SegmentItemBinding(DataBindingComponent bindingComponent, View view) {
        // Count 3 covers the root and the two mapped ids, even though slots 1 and 2 are discarded
        // after mapping.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, (IncludedLayouts) null, VIEW_IDS));
    }
    private SegmentItemBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        super(bindingComponent, view);
        ((RelativeLayout) bindings[0]).setTag(null);
        // bindings[0] must be a RelativeLayout, or the cast just above throws.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The constructor reaches here through invalidateAll, leaving one pending rebind
                // whose executeBindings only zeroes this flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable and keeps none of them.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
