/*
 * Binds a positions panel whose layout fills fourteen slots, including an included header whose
 * own binding sits in slot 3 and is reached as includedLayout. Most views go to the base binding.
 * The header label is set once per full invalidation. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to the header binding, so both refresh together. Two dirty
 * bits are used: 2 for the label and 1 for a change reported by the header binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.Locale;

public final class DragPositionsBinding extends DragPositionsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * View ids mapped to their binding indices
     */
    public static final SparseIntArray dragIds;

    static {
        // Sized to the fourteen binding slots. The include entry says the view in slot 1 holds a
        // dialog_header include, and that include's binding goes to slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[]{"dialog_header"},
                new int[]{3}, new int[]{R.layout.dialog_header});
        dragIds = new SparseIntArray();
        dragIds.put(R.id.dragaableView, 2);
        dragIds.put(R.id.ll, 4);
        dragIds.put(R.id.tvScripName, 5);
        dragIds.put(R.id.tvExeQty, 6);
        dragIds.put(R.id.tvPositionValue, 7);
        dragIds.put(R.id.tvMargin, 8);
        dragIds.put(R.id.recyclerView, 9);
        dragIds.put(R.id.tvNoRecordFound, 10);
        dragIds.put(R.id.progressBar, 11);
        dragIds.put(R.id.llTotal, 12);
        dragIds.put(R.id.tvTotalValue, 13);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * replaces it with 2.
     */
    public long dragDirtyFlags = -1;

    public DragPositionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, dragIds));
    }

    private DragPositionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (BaseQuoteBinding) bindings[3],
                (LinearLayout) bindings[12],
                (ProgressBar) bindings[11],
                (RecyclerView) bindings[9],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[13]);
        // Views bound by the layout that the base binding does not keep
        View dragaableView = (View) bindings[2];
        LinearLayout ll = (LinearLayout) bindings[4];
        // Registers the toolbar as a child binding. This must happen before invalidateAll, which
        // calls into this.includedLayout.
        this.setContainedBinding(this.includedLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, so the next executeBindings rewrites the header label. The
            // header's own state is reset on the next line.
            dragDirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dragDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings always runs
        // the header's bindings as well.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header binding observes with the same owner as this one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the header binding. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((BaseQuoteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(BaseQuoteBinding Toolbar, int fieldId) {
        // Only fieldId 0 is acted on: it sets bit 1 and returns true, which tells the framework to
        // schedule a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dragDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change flagged while binding
        // runs is kept for the next pass.
        synchronized (this) {
            dirtyFlags = dragDirtyFlags;
            dragDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, so the label is set. If only
        // onChangeToolbar fired, the flags are 1, 1 & 2 is 0, and the label is left alone.
        // Uppercasing with Locale.US keeps the text independent of the device locale.
        if ((dirtyFlags & 2) != 0) {
            this.includedLayout.setLabel(getRoot().getResources().getString(R.string.intradayUtilizedReleased).toUpperCase(Locale.US));
        }
        // Runs on every pass, whether or not bit 2 was set, so the header's pending bindings are
        // always executed.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

}
