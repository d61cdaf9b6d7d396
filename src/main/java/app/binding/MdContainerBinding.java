/*
 * Binds a layout whose SwipeRefreshLayout root wraps a FrameLayout. It maps the two views into a
 * two-slot array and passes the root to SwipeRefreshBinding2 as refreshLayout. It then clears the
 * root tag, registers this binding, and marks itself dirty; executeBindings only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;

public final class MdContainerBinding extends SwipeRefreshBinding2 {
    /**
     * A single entry places the frame at slot 1, after the root at slot 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.frame_md_container, 1);
    }

    public MdContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private MdContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 must be a SwipeRefreshLayout, or the cast fails.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[0]);
        FrameLayout frameMdContainer = (FrameLayout) bindings[1];
        this.dirtyFlags = -1L;
        // refreshLayout exists only once super has returned, so the tag is cleared here.
        this.refreshLayout.setTag((Object) null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for any id, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never rebinds on a field change, since none is observed.
        return false;
    }
}
