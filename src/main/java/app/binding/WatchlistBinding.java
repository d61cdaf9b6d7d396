/*
 * Binds a watchlist screen. Seven ids map to slots 1 to 7, mapBindings fills an 8-slot array, and
 * six views go to FutureQuoteBinding, while llHeader in slot 1 is located but not kept. The root
 * in slot 0 must be a LinearLayout. A single dirty flag marks pending work, and executeBindings
 * clears it without setting any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class WatchlistBinding extends FutureQuoteBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.llHeader, 1);
        VIEW_IDS.put(R.id.tvScripName, 2);
        VIEW_IDS.put(R.id.tvLTP, 3);
        VIEW_IDS.put(R.id.chg_Header, 4);
        VIEW_IDS.put(R.id.swipeRefreshLayout, 5);
        VIEW_IDS.put(R.id.tvNotTradable, 6);
        VIEW_IDS.put(R.id.recyclerView, 7);
    }

    public WatchlistBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, (IncludedLayouts) null, VIEW_IDS));
    }
    private WatchlistBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        // Order follows the superclass parameters: chg_Header (4), recyclerView (7),
        // swipeRefreshLayout (5), then the text views from slots 3, 6 and 2.
        super(bindingComponent, view, (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root must be a LinearLayout for the cast above. setRootTag then records this binding
        // on it.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Only the flag is reset, so a requested rebind makes hasPendingBindings false without
            // changing any view.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
