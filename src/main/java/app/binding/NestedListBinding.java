/*
 * Binds a layout whose root is a custom swipe-refresh view holding a nested scroll view and a
 * recycler view. mapBindings fills three slots, and all three go to the base constructor. As in
 * the other bindings, construction ends in invalidateAll, and executeBindings only clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public final class NestedListBinding extends ScrollRefreshListBinding {

    /**
     * There is no entry for slot 0 because the root swipe-refresh view fills it, which is why it
     * reaches the base constructor as bindings[0].
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {

        viewIndexMap.put(R.id.recyclerView, 1);
        viewIndexMap.put(R.id.nestedSV, 2);
    }

    public long dirtyFlags = -1;

    public NestedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private NestedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NestedScrollView) bindings[2], (CustomSwipeRefresh) bindings[0], (RecyclerView) bindings[1]);
        // Clears the layout tag on the view held in the inherited swipeRefresh field before
        // setRootTag links the root to this binding.
        this.swipeRefresh.setTag(null);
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
