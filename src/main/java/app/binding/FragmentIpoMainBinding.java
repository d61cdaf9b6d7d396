/*
 * Binds a layout whose root LinearLayout holds one ViewPager and passes the pager, found by id, to
 * the superclass. There are no variables, so binding passes only reset the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.R;

public final class FragmentIpoMainBinding extends ViewPagerBinding4  {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    public long dirtyFlags = -1;
    public FragmentIpoMainBinding(DataBindingComponent component, View root) {
        // Two slots: the root at 0 and the pager at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentIpoMainBinding(DataBindingComponent component, View root, Object[] raw) {
        super(component, root,(ViewPager) raw[1]);
        ((LinearLayout) raw[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing to bind; clearing the bits makes hasPendingBindings report false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
