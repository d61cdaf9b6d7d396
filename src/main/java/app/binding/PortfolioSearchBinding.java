/*
 * Connects a portfolio search and filter layout to its base binding. The static table assigns
 * twenty view ids to slots 1 to 20, mapBindings fills a 21-slot array from the root, and the
 * private constructor casts seventeen of those slots to their widget types for the base
 * constructor. It then clears the root's tag, tags the root with this binding and requests a first
 * rebind. The dirty flag, guarded by the instance lock, is the only mutable state, and since
 * nothing is bound, each rebind just zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PortfolioSearchBinding extends PortfolioSearchBase  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads; the slot numbers here are the indices the private
        // constructor reads, so changing one means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.llSearchAndFilter, 2);
        sViewsWithIds.put(R.id.ivNote, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.ivFilter, 5);
        sViewsWithIds.put(R.id.rlHeaderLayout1, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tvDP, 8);
        sViewsWithIds.put(R.id.tvEMF, 9);
        sViewsWithIds.put(R.id.llPortfolioTaxPLMenu, 10);
        sViewsWithIds.put(R.id.tvPortfolio, 11);
        sViewsWithIds.put(R.id.tvTaxPL, 12);
        sViewsWithIds.put(R.id.ivNoteEMF, 13);
        sViewsWithIds.put(R.id.radioGroupEMF, 14);
        sViewsWithIds.put(R.id.rbEMFHolding, 15);
        sViewsWithIds.put(R.id.rbEmfCollateral, 16);
        sViewsWithIds.put(R.id.rlSearchview, 17);
        sViewsWithIds.put(R.id.tvClearText, 18);
        sViewsWithIds.put(R.id.etSearch, 19);
        sViewsWithIds.put(R.id.reportHoldingFragment, 20);
    }
    /**
     * -1L has all bits set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the instance lock so a value written by invalidateAll on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables exist in this binding; every call reports success and drops the object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The request is made after the lock is released; the resulting pass calls
        // executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }

    public PortfolioSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 plus twenty table entries, the highest being
        // reportHoldingFragment at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private PortfolioSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio group and its two buttons are slots 14, 15 and 16, passed in that order;
        // etSearch, slot 19, leads the list because the base constructor's first view parameter
        // takes it.
        super(bindingComponent, root
            , (CustomEdittext) bindings[19]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (RadioGroup) bindings[14]
            , (CustomRadioButton) bindings[15]
            , (CustomRadioButton) bindings[16]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[17]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[12]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view, before
        // invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
