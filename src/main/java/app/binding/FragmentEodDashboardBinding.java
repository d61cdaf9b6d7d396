/*
 * Binds a dashboard layout rooted at a CustomSwipeRefresh, whose HorizontalScrollView holds the
 * layout_portfolio_summary include, alongside trade diary, balance, spinner and position views.
 * Construction maps sixteen slots, hands ten of them to the base class, type-checks five others
 * and clears the tags of the tagged views. Invalidation, pending checks and the lifecycle owner
 * then pass through to the include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Hosts one included binding, header. Its own pass binds nothing and drives the include's.
 */
public final class FragmentEodDashboardBinding extends SwipeRefreshBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The HorizontalScrollView in slot 1 holds the one include, mapped to slot 2 of sixteen.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_portfolio_summary"},
            new int[] {2},
            new int[] {R.layout.layout_portfolio_summary});
        // Slots 3 to 15 are views found by id; slots 0 and 1 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvViewPortfolio, 3);
        sViewsWithIds.put(R.id.layoutTradeDiary, 4);
        sViewsWithIds.put(R.id.tvViewTradeDiary, 5);
        sViewsWithIds.put(R.id.tvDueDate, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.tvDerivative, 8);
        sViewsWithIds.put(R.id.layoutSpinner, 9);
        sViewsWithIds.put(R.id.spnType, 10);
        sViewsWithIds.put(R.id.imgMore, 11);
        sViewsWithIds.put(R.id.tvViewPositionAsOn, 12);
        sViewsWithIds.put(R.id.tvOpenPosition, 13);
        sViewsWithIds.put(R.id.tvSettleMtm, 14);
        sViewsWithIds.put(R.id.tvBookedPl, 15);
    }

    public FragmentEodDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentEodDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten slots reach the base class in its own parameter order, which differs from slot
        // order.
        super(bindingComponent, root, (InvestmentValueBase) bindings[2], (RelativeLayout) bindings[9],
                (CustomSwipeRefresh) bindings[0], (CustomTextView) bindings[10], (CustomTextView) bindings[15],
                (CustomTextView) bindings[13], (CustomTextView) bindings[14], (CustomTextView) bindings[3],
                (CustomTextView) bindings[12], (CustomTextView) bindings[5]);
        // type checks of the views the base class does not keep
        ImageView imgMore = (ImageView) bindings[11];
        // A ClassCastException is thrown here if the layout gives one of these views a different
        // type.
        LinearLayout layoutTradeDiary = (LinearLayout) bindings[4];
        CustomTextView tvBalance = (CustomTextView) bindings[7];
        CustomTextView tvDerivative = (CustomTextView) bindings[8];
        CustomTextView tvDueDate = (CustomTextView) bindings[6];
        // Rebind requests from header go through this binding, so its pending work runs in
        // this binding's pass.
        setContainedBinding(this.header);
        ((HorizontalScrollView) bindings[1]).setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so it forwards to an include that is already registered as
        // contained.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means header changed and 0x2 is a full invalidate.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the pass that follows finds it
        // dirty.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // header counts as pending because it only runs from this binding's pass.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id is reported as accepted without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is header. Field id 0 means any of its properties changed.
                return onChangeAddressLayout((InvestmentValueBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressLayout(InvestmentValueBase AddressLayout, int fieldId) {
        // Field ids other than 0 return false and set no bit, so the base class requests no rebind
        // for them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together; the pass is the same whether the header changed or
            // everything was invalidated.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows this binding's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
