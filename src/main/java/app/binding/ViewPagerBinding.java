/*
 * Binds a layout with one ViewPager inside an outer LinearLayout. The constructor maps two slots,
 * passes the pager to PagerBinding, clears the tag on slot 0, registers on the root and marks
 * itself dirty. dirtyFlags stays at 1 until executeBindings sets it to 0, and no variable or field
 * change affects it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.R;

public final class ViewPagerBinding extends PagerBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.viewPager, 1);
    }

    public ViewPagerBinding(final DataBindingComponent bindingComponent,
                            final View root) {
        // Two slots: slot 0 for the outer LinearLayout and slot 1 for R.id.viewPager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor
    private ViewPagerBinding(final DataBindingComponent bindingComponent,
                             final View root,
                             final Object[] bindings) {
        super(bindingComponent, root, (ViewPager) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them, so a value written on another thread is visible here.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
