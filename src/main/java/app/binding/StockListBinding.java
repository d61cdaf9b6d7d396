/*
 * Binds a stock list card. The constructor locates eleven id-bearing views under a CardView in one
 * tree walk and hands nine of them to the base class: a synced horizontal scroll view, a ListView,
 * a swipe-refresh view and six text views. It then tags the root and requests a first bind.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under this object's
 * lock; with no variables, the bind pass only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class StockListBinding extends BaseStockListBinding {

    /**
     * Slot numbers 1 to 11 match the array size 12 passed below, with slot 0 reserved for the
     * CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llScripNameHeader, 1);
        sViewsWithIds.put(R.id.tvScripName, 2);
        sViewsWithIds.put(R.id.headerScrollView, 3);
        sViewsWithIds.put(R.id.tvLtp, 4);
        sViewsWithIds.put(R.id.tvChange, 5);
        sViewsWithIds.put(R.id.tvChangePer, 6);
        sViewsWithIds.put(R.id.tvQty, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.stockListView, 10);
        sViewsWithIds.put(R.id.tvNoData, 11);
    }
    public long mDirtyFlags = -1L;

    public StockListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, tvLtp maps to 4, so the constructor's bindings[4] is the text view with
        // that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private StockListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.SyncHorizontalScrollView) bindings[3]
            , (android.widget.ListView) bindings[10]
            , (com.renbevel.genericmodule.customViews.CustomSwipeRefresh) bindings[9]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[11]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[7]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
