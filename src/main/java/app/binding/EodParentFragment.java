/*
 * Binds a layout of margin and balance texts that embeds a dialog_header layout as a child
 * binding. The constructor maps nineteen slots, gives the child (slot 3) and thirteen views to the
 * base, and registers the child with setContainedBinding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the child, and executeBindings sets the child's label on a
 * full invalidation before running the child's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.Locale;

public final class EodParentFragment extends LoadingListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen matches the count given to mapBindings; setIncludes says the view at slot 1
        // holds one include, dialog_header, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_header"},
            new int[] {3},
            new int[] {R.layout.dialog_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragaableView, 2);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.tvParticulars, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
        sViewsWithIds.put(R.id.llData, 7);
        sViewsWithIds.put(R.id.tvMarginAvailable, 8);
        sViewsWithIds.put(R.id.tvEmfLedgerBalance, 9);
        sViewsWithIds.put(R.id.tvCollateralValue, 10);
        sViewsWithIds.put(R.id.tvFundedStockValue, 11);
        sViewsWithIds.put(R.id.tvMtmLossOnFundedStocks, 12);
        sViewsWithIds.put(R.id.tvMarginRequired, 13);
        sViewsWithIds.put(R.id.tvMarginOnCollaterals, 14);
        sViewsWithIds.put(R.id.tvMarginOnFundedStocks, 15);
        sViewsWithIds.put(R.id.tvMarginShortfall_excess, 16);
        sViewsWithIds.put(R.id.tvMarginShortfall, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }

    public EodParentFragment(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private EodParentFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The child binding is the first argument; the rest follow the base constructor's
        // parameter order, so slot 18 (progressBar) comes third.
        super(bindingComponent, root
            , (BaseQuoteBinding) bindings[3]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[18]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[12]);
        // views that the base binding does not keep
        View draggableView = (View) bindings[2];
        LinearLayout ll = (LinearLayout) bindings[4];
        CustomTextView tvAmount = (CustomTextView) bindings[6];
        CustomTextView tvParticulars = (CustomTextView) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and also invalidates the child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is dropped; executeBindings never tests
                // 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the child also counts, even when this binding's own flags are
        // clear.
        if (includedLayout.hasPendingBindings()) {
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
        // The child gets the same owner, so both bindings observe under one lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; every other id is ignored.
            case 0 :
                return onChangeIncludedLayout((BaseQuoteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(BaseQuoteBinding IncludedLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            // Records the child change as flag 0 (0x1); returning true lets the base schedule a
            // rebind.
            synchronized(this) {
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
            // Snapshot and clear under the lock, so an invalidate that arrives during the pass
            // sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full invalidation sets the label: flags 0x2 or 0x3 set it, 0x1 alone skips
            // it. Locale.US keeps the upper-casing independent of the device locale.
            includedLayout.setLabel(getRoot().getResources().getString(R.string.emfExcessShortfall).toUpperCase(Locale.US));
        }
        // The child's pending bindings run on every pass, whatever flags were set.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
