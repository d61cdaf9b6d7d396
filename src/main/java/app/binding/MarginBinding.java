/*
 * Binding for a small margin layout with no data expressions. Four ids are mapped to slots 1–4 of
 * a five-slot array, but PlainBinding receives only the component and root view, so those views
 * are located during inflation yet held in no field. Like the other bindings, it tracks only
 * whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class MarginBinding extends PlainBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * After construction, 1 is the only value assigned besides 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvSpanMargin, 1);
        sViewsWithIds.put(R.id.tvGEMargin, 2);
        sViewsWithIds.put(R.id.tvDirectMargin, 3);
        sViewsWithIds.put(R.id.tvPremium, 4);
    }

    public MarginBinding(DataBindingComponent dataBindingComponent,
                         View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private MarginBinding(DataBindingComponent dataBindingComponent,
                          View view,
                          Object[] allBindings) {
        // From the mapped array, only the root LinearLayout in slot 0 is used after this call, to
        // clear its tag.
        super(dataBindingComponent, view);

        ((LinearLayout) allBindings[0]).setTag(null);

        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
                                       Object object,
                                       int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view is written; this only ends the pending state set by invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
