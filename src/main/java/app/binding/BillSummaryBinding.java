/*
 * Binds a list layout. ViewDataBinding.mapBindings collects views into a five-slot array, using
 * sViewsWithIds to turn resource ids into slot numbers, and the swipe-refresh, recycler and
 * empty-text views then go to the superclass. No variables are taken and no fields are observed,
 * so invalidateAll sets mDirtyFlags and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BillSummaryBinding extends ListRefreshBinding2 {

    /**
     * Maps resource ids to slot indexes; the highest index, 4, is why mapBindings is asked for 5
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cardList, 1);
        sViewsWithIds.put(R.id.pullToRefresh, 2);
        sViewsWithIds.put(R.id.rvBillSummary, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
    }

    public BillSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BillSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot comes from the table index, not from the view's position in the layout: 2 is
        // pullToRefresh, 3 is rvBillSummary and 4 is tvNoData.
        super(bindingComponent, root, (CustomSwipeRefresh) bindings[2],
                (RecyclerView) bindings[3],
                (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Bound but not kept; the cast only checks its type.
        CardView cardList = (CardView) bindings[1];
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
        // Reports success for any id but stores nothing.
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
