/*
 * Binds an order-confirmation dialog by mapping 26 view slots. The root, an included dialog_header
 * binding and the value views go to OrderConfirmationBindingBase, while the label views stay
 * local. The only data it binds is the header label, which is set from the order_confirmation
 * string when the whole binding is invalidated. The lifecycle owner, invalidation and pending
 * checks are forwarded to the header binding, and a header change marks this binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderConfirmationBinding extends OrderConfirmationBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIds;

    static {
        // Slot 3 is filled by the dialog_header layout included inside the view at slot 1. Slots 0
        // and 1 come from binding tags, and slot 2 and slots 4 to 25 come from viewIds.
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(1, new String[] {"dialog_header"}, new int[] {3}, new int[] {R.layout.dialog_header});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dragaableView, 2);
        viewIds.put(R.id.llData, 4);
        viewIds.put(R.id.llOrderId, 5);
        viewIds.put(R.id.tvOrderIdLabel, 6);
        viewIds.put(R.id.tvOrderId, 7);
        viewIds.put(R.id.llAppNo, 8);
        viewIds.put(R.id.tvAppNoLabel, 9);
        viewIds.put(R.id.tvAppNo, 10);
        viewIds.put(R.id.tvIPONameLabel, 11);
        viewIds.put(R.id.tvIPOName, 12);
        viewIds.put(R.id.tvCategoryLabel, 13);
        viewIds.put(R.id.tvCategory, 14);
        viewIds.put(R.id.tvDmatAccNoLabel, 15);
        viewIds.put(R.id.tvDematAccNo, 16);
        viewIds.put(R.id.tvQtyLabel, 17);
        viewIds.put(R.id.tvQty, 18);
        viewIds.put(R.id.tvPriceLabel, 19);
        viewIds.put(R.id.tvPrice, 20);
        viewIds.put(R.id.tvValueLabel, 21);
        viewIds.put(R.id.tvValue, 22);
        viewIds.put(R.id.tvUPILabel, 23);
        viewIds.put(R.id.tvUPIID, 24);
        viewIds.put(R.id.tvContinue, 25);
    }

    /**
     * Bit 0x2 marks a full invalidation, which rewrites the header label; bit 0x1 marks a change
     * reported by the header.
     */
    public long dirtyFlags = -1L;

    public OrderConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root,
                26, includes, viewIds));
    }

    private OrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The arguments follow the base constructor's parameter order, not the slot order. Slot 3
        // is the only argument that is a binding rather than a view.
        super(bindingComponent, root,
                (RelativeLayout) binds[0],
                (BaseQuoteBinding) binds[3], // included dialog_header
                (RelativeLayout) binds[8], // RelativeLayout id = R.id.llAppNo
                (RelativeLayout) binds[5], // RelativeLayout id = R.id.llOrderId
                (CustomTextView) binds[10], // CustomTextView id = R.id.tvAppNo
                (CustomTextView) binds[14], // CustomTextView id = R.id.tvCategory
                (CustomTextView) binds[25], // CustomTextView id = R.id.tvContinue
                (CustomTextView) binds[16], // CustomTextView id = R.id.tvDematAccNo
                (CustomTextView) binds[12], // CustomTextView id = R.id.tvIPOName
                (CustomTextView) binds[7], // CustomTextView id = R.id.tvOrderId
                (CustomTextView) binds[20], // CustomTextView id = R.id.tvPrice
                (CustomTextView) binds[18], // CustomTextView id = R.id.tvQty
                (CustomTextView) binds[24], // CustomTextView id = R.id.tvUPIID
                (CustomTextView) binds[22]); // CustomTextView id = R.id.tvValue

        // The label views and the llData layout are fetched but held only in locals, so this
        // binding exposes no field for them.
        final View dragaableView = (View) binds[2]; // View id = R.id.dragaableView
        final LinearLayout llData = (LinearLayout) binds[4]; // LinearLayout id = R.id.llData
        final CustomTextView tvAppNoLabel = (CustomTextView) binds[9]; // CustomTextView id = R.id.tvAppNoLabel
        final CustomTextView tvCategoryLabel = (CustomTextView) binds[13]; // CustomTextView id = R.id.tvCategoryLabel
        final CustomTextView tvDmatAccNoLabel = (CustomTextView) binds[15]; // CustomTextView id = R.id.tvDmatAccNoLabel
        final CustomTextView tvIPONameLabel = (CustomTextView) binds[11]; // CustomTextView id = R.id.tvIPONameLabel
        final CustomTextView tvOrderIdLabel = (CustomTextView) binds[6]; // CustomTextView id = R.id.tvOrderIdLabel
        final CustomTextView tvPriceLabel = (CustomTextView) binds[19]; // CustomTextView id = R.id.tvPriceLabel
        final CustomTextView tvQtyLabel = (CustomTextView) binds[17]; // CustomTextView id = R.id.tvQtyLabel
        final CustomTextView tvUPILabel = (CustomTextView) binds[23]; // CustomTextView id = R.id.tvUPILabel
        final CustomTextView tvValueLabel = (CustomTextView) binds[21]; // CustomTextView id = R.id.tvValueLabel

        ((RelativeLayout) binds[0]).setTag(null);
        // Registered as contained, so the header's rebind requests are routed through this
        // binding.
        setContainedBinding(header);
        ((RelativeLayout) binds[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its rebinds follow the same lifecycle as this
        // binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((BaseQuoteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(BaseQuoteBinding Header, int fieldId) {

        // Only field id 0, the whole-object change, sets bit 0x1. That bit alone does not make
        // executeBindings rewrite the label.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which is the bit executeBindings checks before writing the label.
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id without storing any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, the constructor's invalidateAll leaves 0x2, so the first pass writes the
        // label. A later header change leaves only 0x1, so the label is not rewritten and only the
        // header's own bindings run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.order_confirmation));
        }
        // Runs on every pass, after any label update.
        executeBindingsOn(header);
    }
}
