/*
 * Connects a layout holding one swipe-lockable view pager to its base binding. A static table maps
 * that one view id to slot 1, mapBindings fills a two-slot array from the root, and the private
 * constructor passes the cast pager up, clears the root's tag, tags the root and schedules a first
 * rebind. A dirty flag guarded by the instance lock is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeLockViewPager;

public final class ViewPagerBinding3 extends ViewPagerBinding2  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only entry; the pager lands in slot 1 and slot 0 holds the root container.
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    /**
     * All 64 bits set, so hasPendingBindings is true until executeBindings sets this to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewPagerBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root LinearLayout and index 1 for the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast to CustomSwipeLockViewPager must match the view type the layout declares for
        // that id, or construction fails.
        super(bindingComponent, root
            , (CustomSwipeLockViewPager) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
