/*
 * Binds a portfolio screen made of a swipe-refresh root, a horizontal scroll view holding an
 * included summary layout, a show/hide summary row, a tab layout and a view pager. The included
 * layout's binding (summary) acts as a child of this one. Invalidation, pending checks, execution
 * and the lifecycle owner are all passed on to it. onFieldChange turns a whole-object change on
 * the summary into bit 0x1 here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customLibrary.smarttablayout.SmartTabLayout;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class FragmentPortfolioBinding2 extends FragmentPortfolioBinding  {
    /**
     * Included-layout table sized for the layout's 13 slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 holds an include of layout_portfolio_summary, whose binding goes into
        // slot 2.
        sIncludes.setIncludes(1,
                new String[]{"layout_portfolio_summary"},
                new int[]{2},
                new int[]{R.layout.layout_portfolio_summary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlShowHideSummary, 3);

        sViewsWithIds.put(R.id.divider1, 4);

        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.rl_summary, 6);

        sViewsWithIds.put(R.id.tv_summary, 7);

        sViewsWithIds.put(R.id.imv_show_summary, 8);
        sViewsWithIds.put(R.id.divider3, 9);
        sViewsWithIds.put(R.id.divider4, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }

    public long dirtyFlags = -1;

    public FragmentPortfolioBinding2(DataBindingComponent component, View root) {
        // Passing sIncludes lets mapBindings create the summary binding for slot 2 along with the
        // view slots.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentPortfolioBinding2(DataBindingComponent component, View root, Object[] raw) {
        // Slot 2 is the included binding, not a view; slot 0 is the swipe-refresh root and slot 1
        // the scroll view hosting the include.
        super(component, root,
                (ImageView) raw[8],(InvestmentValueBase) raw[2],
                (CustomSwipeRefresh) raw[0],
                (RelativeLayout) raw[3],
                (HorizontalScrollView) raw[1],
                (SmartTabLayout) raw[11],
                (CustomTextView) raw[7],
                (ViewPager) raw[12]);
        // Makes this binding the container of summary, so the child's rebind requests go through
        // the parent.
        setContainedBinding(this.summary);
        this.swipeRefresh.setTag(null);
        this.summaryContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(summary);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full invalidation also rebinds the included summary.
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFieldChangeSummary((InvestmentValueBase) object, fieldId);
            }
        }
        return false;
    }

    private boolean onFieldChangeSummary(InvestmentValueBase Summary, int fieldId) {
        // fieldId 0 means the whole object changed. It sets bit 0x1 and returns true to report
        // that a rebind is needed; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
    }
}
