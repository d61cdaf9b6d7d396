/*
 * Binds an order row for a scrip. The constructor maps twenty-eight slots, passes twenty of them
 * to ReportRowBinding, clears moreButton's tag, registers on the root and marks itself dirty. Slot
 * 1 uses the checkbox id from the imported R class, while every other id is taken from a fully
 * named R class. The flags follow a 1-then-0 cycle, and variables and field changes are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

import binding.ReportRowBinding;

public final class ScripOrderItemBinding extends ReportRowBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set. The constructor's invalidateAll overwrites it with 1, so a
     * new binding always reports pending work.
     */
    public long dirtyFlags = -1;

    static {
        // This is the only id taken from the imported R class; all the others name their R class
        // in full.
        viewIdMap.put(R.id.checkbox, 1);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvScripName, 2);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvExchange, 3);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvExpiryDate, 4);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvOpSP, 5);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvLtp, 6);
        viewIdMap.put(com.renbevel.espressomobile.R.id.btnAction, 7);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvProductType, 8);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvScripAddedOn, 9);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvLabelQty, 10);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvQty, 11);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvLabelOrderPrice, 12);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvOrderPrice, 13);
        viewIdMap.put(com.renbevel.espressomobile.R.id.childView, 14);
        viewIdMap.put(com.renbevel.espressomobile.R.id.rlStopLoss, 15);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvLabelStopLossTrigger, 16);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvStopLossTrigger, 17);
        viewIdMap.put(com.renbevel.espressomobile.R.id.rlBookProfit, 18);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvLabelBookProfitTrigger, 19);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvBookProfitTrigger, 20);
        viewIdMap.put(com.renbevel.espressomobile.R.id.rlStatusAndReason, 21);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvLabelStatus, 22);
        viewIdMap.put(com.renbevel.espressomobile.R.id.rlStatus, 23);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvStatus, 24);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvDot, 25);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvReasonOrChildStatus, 26);
        viewIdMap.put(com.renbevel.espressomobile.R.id.btnPushOrder, 27);
    }

    public ScripOrderItemBinding(final DataBindingComponent bindingComponent,
                                 final View root) {
        // Twenty-eight slots: slot 0 plus the ids numbered 1 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor
    private ScripOrderItemBinding(final DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        // Twenty of the twenty-eight slots are passed on, in the parent's parameter order. Slots
        // 10, 12, 15, 16, 18, 19, 22 and 23 are mapped but held by no field. The outer
        // LinearLayout in slot 0 is the fifth argument, after slots 7, 27, 1 and 14.
        super(bindingComponent,
            root,
            (CustomTextView) bindings[7],
            (CustomTextView) bindings[27],
            (CustomCheckbox) bindings[1],
            (LinearLayout) bindings[14],
            (LinearLayout) bindings[0],
            (RelativeLayout) bindings[21],
            (CustomTextView) bindings[20],
            (CustomTextView) bindings[25],
            (CustomTextView) bindings[3],
            (CustomTextView) bindings[4],
            (CustomTextView) bindings[6],
            (CustomTextView) bindings[5],
            (CustomTextView) bindings[13],
            (CustomTextView) bindings[8],
            (CustomTextView) bindings[11],
            (FontTextViewReport) bindings[26],
            (CustomTextView) bindings[9],
            (CustomTextView) bindings[2],
            (CustomTextView) bindings[24],
            (CustomTextView) bindings[17]);
        // moreButton is the field set from slot 0 by the super constructor, so it must be read
        // after super returns.
        moreButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Marks the row dirty; when executeBindings runs, it clears this again.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, so calling code cannot tell an unknown variable from one that
        // was handled.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means that no observable change ever makes this row dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags; the views keep whatever values were last set on them
            // directly.
            this.dirtyFlags = 0;
        }
    }
}
