/*
 * Binds a position row made of a row layout, a checkbox and nine report text views. The
 * constructor maps twelve slots and passes slots 1 to 11 to ReportFieldsBinding in that class's
 * parameter order. It then clears the tag on the outer LinearLayout in slot 0, registers on the
 * root and marks itself dirty. The flags follow a 1-then-0 cycle, and variables and field changes
 * are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class PositionItemBinding extends ReportFieldsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.rowLayout, 1);
        // Unlike the other ids, this one comes from a different module's R class, but it still
        // maps to slot 2.
        viewIdMap.put(com.cynolin.uao.R.id.checkbox, 2);
        viewIdMap.put(R.id.tvScripName, 3);
        viewIdMap.put(R.id.tvExpiryDate, 4);
        viewIdMap.put(R.id.tvStrikePrice, 5);
        viewIdMap.put(R.id.tvProductType, 6);
        viewIdMap.put(R.id.tvNetQty, 7);
        viewIdMap.put(R.id.tvNetRate, 8);
        viewIdMap.put(R.id.tvLTP, 9);
        viewIdMap.put(R.id.tvMTM, 10);
        viewIdMap.put(R.id.tvBPL, 11);
    }

    public PositionItemBinding(final DataBindingComponent bindingComponent,
                               final View root) {
        // Twelve slots: slot 0 plus the eleven ids numbered 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor
    private PositionItemBinding(final DataBindingComponent bindingComponent,
                                final View root,
                                final Object[] bindings) {
        // Arguments go in the parent's order: the checkbox, then the row layout, then the text
        // views from slots 11, 4, 9, 10, 7, 8, 6, 3 and 5. Each cast must match the view type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, (CustomCheckbox) bindings[2], (LinearLayout) bindings[1]
        , (FontTextViewReport) bindings[11], (FontTextViewReport) bindings[4]
        , (FontTextViewReport) bindings[9], (FontTextViewReport) bindings[10]
        , (FontTextViewReport) bindings[7], (FontTextViewReport) bindings[8]
        , (FontTextViewReport) bindings[6], (FontTextViewReport) bindings[3]
        , (FontTextViewReport) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
