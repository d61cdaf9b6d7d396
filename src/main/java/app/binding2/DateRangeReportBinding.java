/*
 * Binding for a date-range report layout whose views are located but not stored. mapBindings walks
 * the root view into a 32-slot array using the 31 ids below, yet the private constructor reads
 * only slot 0 and gives the base class just the component and root. invalidateAll sets one dirty
 * bit and requests a rebind; executeBindings clears that bit without touching any view.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseBinding;
import app.resources2.IdRes;

public final class DateRangeReportBinding extends BaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids cover the from and to date pickers, the financial-year checkboxes, the quarter
        // pickers and the PDF, spreadsheet and mail rows, each with its own slot from 1 to 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.tvTitle, 1);
        sViewsWithIds.put(IdRes.layoutDate, 2);
        sViewsWithIds.put(IdRes.layoutFromDate, 3);
        sViewsWithIds.put(IdRes.tvSelectFromDate, 4);
        sViewsWithIds.put(IdRes.tvFromDate, 5);
        sViewsWithIds.put(IdRes.ivFromCalender, 6);
        sViewsWithIds.put(IdRes.layoutToDate, 7);
        sViewsWithIds.put(IdRes.tvSelectToDate, 8);
        sViewsWithIds.put(IdRes.tvToDate, 9);
        sViewsWithIds.put(IdRes.ivToCalender, 10);
        sViewsWithIds.put(IdRes.layoutFy, 11);
        sViewsWithIds.put(IdRes.chbFyPrevious, 12);
        sViewsWithIds.put(IdRes.chbFyCurrent, 13);
        sViewsWithIds.put(IdRes.layoutQuarter, 14);
        sViewsWithIds.put(IdRes.layoutFromQ, 15);
        sViewsWithIds.put(IdRes.tvLabelFromQ, 16);
        sViewsWithIds.put(IdRes.tvFromQ, 17);
        sViewsWithIds.put(IdRes.ivFromQ, 18);
        sViewsWithIds.put(IdRes.layoutToQ, 19);
        sViewsWithIds.put(IdRes.tvLabelToQ, 20);
        sViewsWithIds.put(IdRes.tvToQ, 21);
        sViewsWithIds.put(IdRes.ivToQ, 22);
        sViewsWithIds.put(IdRes.layoutPdf, 23);
        sViewsWithIds.put(IdRes.ivPdf, 24);
        sViewsWithIds.put(IdRes.ivDownloadPdf, 25);
        sViewsWithIds.put(IdRes.layoutXL, 26);
        sViewsWithIds.put(IdRes.ivXL, 27);
        sViewsWithIds.put(IdRes.ivDownloadXL, 28);
        sViewsWithIds.put(IdRes.layoutMail, 29);
        sViewsWithIds.put(IdRes.ivMail, 30);
        sViewsWithIds.put(IdRes.ivDownloadMail, 31);
    }

    @SuppressLint("RestrictedApi")
    public DateRangeReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root at slot 0 plus the 31 mapped ids, so slot 31 is the last valid index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DateRangeReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No located view is handed to the base class; only the component and root go up.
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x1, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _isChanged = true;
        // Every variable id is reported as changed, though nothing is kept.
        return _isChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
