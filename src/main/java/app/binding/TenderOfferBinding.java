/*
 * Binds a root layout that includes two child layouts, each with its own binding. includedLayouts
 * tells mapBindings that the root in slot 0 includes one layout at slot 1 and another at slot 2.
 * Those slots therefore hold child bindings, which super stores as leftView and rightView, and
 * setContainedBinding links each one to this parent. This binding's own flag is bit 4; a change
 * reported for rightView adds bit 1 and one for leftView adds bit 2. Invalidation, lifecycle owner
 * and execution are passed on to both children, and hasPendingBindings also asks them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;

public final class TenderOfferBinding extends BaseButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at -1, then becomes 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TenderOfferBinding(DataBindingComponent dataBindingComponent, View rootView) {
        // 8 slots, 0 to 7: slot 0 is the root, 1 and 2 are the included bindings, 3 to 7 come from
        // viewIndexes.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 8, includedLayouts, viewIndexes));
    }

    private TenderOfferBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Slot 4 is the view mapped from R.id.llTitles; slots 3, 5, 6 and 7 are mapped but not
        // passed on.
        super(dataBindingComponent, root, (DualRadioBinding) objArr[1], (ScrollRefreshListBinding) objArr[2], (LinearLayout) objArr[4]);
        // Links each child to this binding so that its rebind requests are routed through this
        // parent.
        setContainedBinding((DualRadioBinding) this.leftView);
        setContainedBinding((ScrollRefreshListBinding) this.rightView);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The child checks run after this binding's lock is released; leftView is asked first and
        // the first true result ends the check.
        if (((DualRadioBinding) this.leftView).hasPendingBindings()) {
            return true;
        } else if (((ScrollRefreshListBinding) this.rightView).hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this binding's own bit; the children are reset through their own invalidateAll
            // calls just below.
            this.dirtyFlags = 4L;
        }

        ((DualRadioBinding) this.leftView).invalidateAll();
        ((ScrollRefreshListBinding) this.rightView).invalidateAll();
        // Requested after both children are invalidated, so the next pass finds all three dirty.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 stands for rightView and 1 for leftView; any other id is
                // ignored.
                return this.onChangeRightView(((ScrollRefreshListBinding) object), fieldId);
            case 1:
                return this.onChangeLeftView(((DualRadioBinding) object), fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRightView(ScrollRefreshListBinding ipoSingeIssueBinding, int fieldId) {
        // Only field id 0 of the child marks this binding dirty, adding bit 1; other ids return
        // false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLeftView(DualRadioBinding dualRadioBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 marks leftView, kept apart from rightView's bit 1 and this binding's own
                // bit 4.
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        ((DualRadioBinding) this.leftView).setLifecycleOwner(lifecycleOwner);
        ((ScrollRefreshListBinding) this.rightView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only this binding's flags are cleared here; each child clears its own flags when
            // executeBindingsOn runs it.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn((DualRadioBinding) this.leftView);
        executeBindingsOn((ScrollRefreshListBinding) this.rightView);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 includes the two named layouts at slots 1 and 2, giving R.layout.ipo_options
        // to slot 1 and R.layout.layout_refresh_ipo to slot 2.
        includedLayouts.setIncludes(0, new String[]{"ipo_options", "layout_refresh_ipo"}, new int[]{1, 2}, new int[]{R.layout.ipo_options, R.layout.layout_refresh_ipo});
        viewIndexes = new SparseIntArray();
        // Ids take slots 3 to 7, after the two include slots.
        viewIndexes.put(R.id.tvTrackOrder, 3);
        viewIndexes.put(R.id.llTitles, 4);
        viewIndexes.put(R.id.tvCurrentTenderOffer, 5);
        viewIndexes.put(R.id.separatorView, 6);
        viewIndexes.put(R.id.tvUpcomingTenderOffer, 7);
    }
}
