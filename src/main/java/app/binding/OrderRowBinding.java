/*
 * Binds an order row layout, passing a CustomCheckbox and the tvAction, tvQty, tvSL, tvBP,
 * tvSLStatus and tvOrderId text views into BaseOrderRowBinding fields. mapBindings fills a 9-slot
 * array from the root: slot 0 holds the root LinearLayout and slots 1 to 8 hold the viewIds
 * entries. dirtyFlags is set to 1 by invalidateAll, cleared by executeBindings and checked under
 * the lock by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderRowBinding extends BaseOrderRowBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.checkBox, 1);
        viewIds.put(R.id.tvAction, 2);
        viewIds.put(R.id.tvQty, 3);
        viewIds.put(R.id.tvSL, 4);
        viewIds.put(R.id.tvBP, 5);
        viewIds.put(R.id.tvSLStatus, 6);
        viewIds.put(R.id.tvOrderId, 7);
        viewIds.put(R.id.divider, 8);
    }

    public long dirtyFlags = -1L;

    public OrderRowBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private OrderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the checkbox, the text views come from slots 2, 5, 7, 3, 4 and 6 (tvAction, tvBP,
        // tvOrderId, tvQty, tvSL, tvSLStatus), following the superclass parameters rather than
        // slot order.
        super (bindingComponent, root
            , (CustomCheckbox) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[6]
          );
        View divider = (View) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Ends construction with dirtyFlags at 1 and a rebind requested.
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change report is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
