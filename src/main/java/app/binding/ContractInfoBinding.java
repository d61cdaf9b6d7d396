/*
 * Binds a swipe-refresh layout that wraps a frame container, with no variables or expressions.
 * Construction maps the views, and invalidateAll and executeBindings only set and clear a single
 * dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ContractInfoBinding extends SwipeRefreshBinding4  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.contract_info_container, 1);
    }

    public ContractInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a two-slot array: slot 0 holds the root swipe-refresh layout and
        // slot 1 the container found through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ContractInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        android.widget.FrameLayout contractInfoContainer = (android.widget.FrameLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting flags narrow to 0x1 and
        // a first, empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the id is not checked, nothing is stored and true comes
        // back.
        boolean variableSet = true;
        return variableSet;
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
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
