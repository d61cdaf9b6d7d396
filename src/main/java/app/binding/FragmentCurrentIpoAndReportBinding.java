/*
 * Binds a fragment layout that includes two sub-layouts, a DualRadioBinding and a
 * ScrollRefreshListBinding, plus title text views, and has no variables of its own. Its flags only
 * record that something changed. Each pass clears them and runs both included bindings, and
 * invalidation, pending checks and the lifecycle owner are all passed down to the two includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class FragmentCurrentIpoAndReportBinding extends IpoFragmentBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds both includes: ipo_options goes to slot 1 and
        // layout_refresh_ipo to slot 2, out of eight slots in total.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"ipo_options", "layout_refresh_ipo"},
            new int[] {1, 2},
            new int[] {R.layout.ipo_options,
                R.layout.layout_refresh_ipo});
        // Slots 3 to 7 are views found by id; slot 0 is found by tag and has its tag cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTrackOrder, 3);
        sViewsWithIds.put(R.id.llTitles, 4);
        sViewsWithIds.put(R.id.tvCurrentIpo, 5);
        sViewsWithIds.put(R.id.tvUpcomingIpo, 6);
        sViewsWithIds.put(R.id.tvNewListingIpo, 7);
    }

    public FragmentCurrentIpoAndReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCurrentIpoAndReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (layout_refresh_ipo) is cast to ScrollRefreshListBinding and slot 1 (ipo_options)
        // to DualRadioBinding. The text views follow in the base class's parameter order, not slot
        // order.
        super(bindingComponent, root, (ScrollRefreshListBinding) bindings[2], (DualRadioBinding) bindings[1],
                (LinearLayout) bindings[4], (CustomTextView) bindings[5], (CustomTextView) bindings[7],
                (CustomTextView) bindings[3], (CustomTextView) bindings[6]);
        // Making this binding the container of each include routes their rebind requests to this
        // binding, whose pass runs both through executeBindingsOn.
        setContainedBinding(this.options);
        setContainedBinding(this.openPortfolio);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidate; 0x1 and 0x2 are set by the two include change
                // handlers below.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        options.invalidateAll();
        openPortfolio.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since it only runs inside this binding's
        // pass.
        if (options.hasPendingBindings()) {
            return true;
        }
        if (openPortfolio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the DualRadioBinding include and 1 is the ScrollRefreshListBinding
        // include; any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeOpenPortfolio((DualRadioBinding) object, fieldId);
            case 1 :
                return onChangeOptions((ScrollRefreshListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOpenPortfolio(DualRadioBinding openPortfolio, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptions(ScrollRefreshListBinding options, int fieldId) {
        // Same rule as the other include, but with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // All bits are cleared at once, because no view here depends on which include changed;
        // both includes then bind, options first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(options);
        executeBindingsOn(openPortfolio);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so anything they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        options.setLifecycleOwner(lifecycleOwner);
        openPortfolio.setLifecycleOwner(lifecycleOwner);
    }
}
