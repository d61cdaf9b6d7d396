/*
 * Binds a layout of net position, value and limit texts with an expandable list, embedding a
 * dialog_header layout as the child binding held in footer. Thirteen slots are mapped, the child
 * (slot 3) and eight views go to the base, and the child is registered with setContainedBinding.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to footer, and
 * executeBindings sets footer's label on a full invalidation before running footer's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.Locale;

public final class PositionSummaryBinding extends PositionSummaryBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen matches the count given to mapBindings below; the view at slot 1 holds the one
        // include, dialog_header, which is bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_header"},
            new int[] {3},
            new int[] {R.layout.dialog_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragaableView, 2);
        sViewsWithIds.put(R.id.tvScripName, 4);
        sViewsWithIds.put(R.id.tvNetPosition, 5);
        sViewsWithIds.put(R.id.tvNetValue, 6);
        sViewsWithIds.put(R.id.tvNetLimit, 7);
        sViewsWithIds.put(R.id.expandableListview, 8);
        sViewsWithIds.put(R.id.tvNoRecordFound, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.llTotal, 11);
        sViewsWithIds.put(R.id.tvTotalValue, 12);
    }

    public PositionSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PositionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The expandable list (slot 8) comes first and the included binding (slot 3) second,
        // following the base constructor's parameter order; slot 12 (tvTotalValue) is last.
        super(bindingComponent, root
            , (ExpandableListView) bindings[8]
            , (BaseQuoteBinding) bindings[3]
            , (ProgressBar) bindings[10]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[12]);
        // views that the base binding does not keep
        View draggableView = (View) bindings[2];
        LinearLayout llTotal = (LinearLayout) bindings[11];
        // Registers footer, the included binding, as a child of this one.
        setContainedBinding(this.footer);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and replaces any pending 0x1; footer is
                // invalidated too, so its bindings also rerun.
                mDirtyFlags = 0x2L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in footer also counts as pending here.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // footer gets the same owner, so both bindings observe under one lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((BaseQuoteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(BaseQuoteBinding IncludedLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A change of the included binding is recorded as flag 0 (0x1); returning true
                    // lets the base schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under one lock, so an invalidate during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after a full invalidation: flags 0x2 or 0x3 set the label, while 0x1 alone
            // skips it. Locale.US keeps the upper-casing independent of the device locale.
            footer.setLabel(getRoot().getResources().getString(R.string.prevSettlementlimit).toUpperCase(Locale.US));
        }
        // footer's pending bindings run on every pass, regardless of flags.
        executeBindingsOn(footer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): null
    flag mapping end*/
}
