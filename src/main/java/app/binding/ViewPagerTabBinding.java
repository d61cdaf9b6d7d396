/*
 * Binds a tabbed screen with a RelativeLayout root. It passes a submit button text view, the tab
 * strip and the ViewPager to the TabsBinding base. With no expressions to evaluate, dirtyFlags
 * only tracks whether a pass is pending: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customLibrary.smarttablayout.SmartTabLayout;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ViewPagerTabBinding extends TabsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers indices 0 to 5, the largest being frame_container at 5. Slot 0 is the root
        // layout.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ViewPagerTabBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] views) {
        // Arguments follow the TabsBinding parameter order: btnSubmit, tabLayout, viewPager. A
        // different view type under any of these ids throws ClassCastException.
        super(bindingComponent, root,
                (CustomTextView) views[2],
                (SmartTabLayout) views[3],
                (ViewPager) views[4]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first scheduled pass applies to a binding already attached
        // to its root.
        invalidateAll();
    }

    static {
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.btnSubmit, 2);
        viewIds.put(R.id.tabLayout, 3);
        viewIds.put(R.id.viewPager, 4);
        viewIds.put(R.id.frame_container, 5);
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
            // True from construction until executeBindings resets the flag, because invalidateAll
            // leaves it at 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
