/*
 * Binds a trade list layout. The static map gives four ids slots 1 to 4, mapBindings fills a
 * five-slot array with the root in slot 0, and the private constructor passes the refresh view,
 * the recycler view and the no-data text to the base class. Construction ends with invalidateAll,
 * and executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TradeListBinding extends SwipeRefreshListBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {
        viewIndexMap.put(R.id.cardList, 1);
        viewIndexMap.put(R.id.pullToRefresh, 2);
        viewIndexMap.put(R.id.rvTradeList, 3);
        viewIndexMap.put(R.id.tvNoData, 4);
    }

    public long dirtyFlags = -1;

    public TradeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private TradeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed out of slot order: pullToRefresh from slot 2, rvTradeList from slot
        // 3 and tvNoData from slot 4, while the card in slot 1 is only cast.
        super(bindingComponent, root, (CustomSwipeRefresh) bindings[2], (RecyclerView) bindings[3], (CustomTextView) bindings[4]);
        // Type checks for the mapped views that have no field.
        CardView cardList = (CardView) bindings[1];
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
                // Any nonzero value, including the -1 set when the field is initialized, counts as
                // pending.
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
