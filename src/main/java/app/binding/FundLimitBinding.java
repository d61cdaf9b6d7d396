/*
 * Binds a report screen whose root is a RelativeLayout. It finds id-tagged views through viewIds
 * and passes the list, refresh, image and text views to BaseReportBinding. Nothing is evaluated
 * from layout expressions, so dirtyFlags only records whether a pass is pending: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class FundLimitBinding extends BaseReportBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set. The field initializer runs after the base constructor returns,
     * and the constructor's invalidateAll then narrows the value to 0x1, so the binding stays
     * pending until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public FundLimitBinding(DataBindingComponent bindingComponent, View root) {
        // The 16 slots cover indices 0 to 15, since the largest value in viewIds is 15. Slot 0 is
        // the root layout.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private FundLimitBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] views) {
        // Arguments follow the base constructor's parameter order, not index order; for example,
        // views[15] (expandableListview) comes first. Each cast throws ClassCastException if the
        // layout puts a different view type under that id.
        super(bindingComponent, root,
                (ExpandableListView) views[15], (ImageView) views[5], (RecyclerView) views[7],
                (SwipeRefreshLayout) views[14], (CustomTextView) views[3],
                (FontTextViewReport) views[11], (FontTextViewReport) views[13], (FontTextViewReport) views[10],
                (FontTextViewReport) views[12], (CustomTextView) views[2],
                (CustomTextView) views[6], (CustomTextView) views[4]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the requested rebind finds the binding attached
        // to its root.
        invalidateAll();
    }

    static {
        viewIds.put(R.id.rlHeader, 1);
        viewIds.put(R.id.tvLedger, 2);
        viewIds.put(R.id.tvAddFund, 3);
        viewIds.put(R.id.tvWithdrawal, 4);
        viewIds.put(R.id.ivNote, 5);
        viewIds.put(R.id.tvSelectedLimit, 6);
        viewIds.put(R.id.rvSegments, 7);
        viewIds.put(com.cynolin.uao.R.id.cardview, 8);
        viewIds.put(R.id.llLimitFooter, 9);
        viewIds.put(R.id.tvLable1, 10);
        viewIds.put(R.id.tvAvaTradingLimit, 11);
        viewIds.put(R.id.tvLable2, 12);
        viewIds.put(R.id.tvCNCLimit, 13);
        viewIds.put(R.id.swipeRefreshLayout, 14);
        viewIds.put(R.id.expandableListview, 15);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The flag is written under the lock before requestRebind, so the scheduled pass and
        // hasPendingBindings both see it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
