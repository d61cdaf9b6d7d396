/*
 * Binds an order status layout whose five text views are found through viewIds in slots 1 to 5 of
 * a 6-slot array, with the root LinearLayout in slot 0. BaseLayoutBinding receives only the
 * component and the root. The binding keeps no variables and ignores field changes. dirtyFlags is
 * set to 1 by invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderStatusBinding extends BaseLayoutBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // tvTitle's id comes from the R class imported at the top, while the other four use a
        // fully qualified R class; both give int keys for the same map.
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(com.renbevel.espressomobile.R.id.tvOrderStatus, 2);
        viewIds.put(com.renbevel.espressomobile.R.id.tvReferenceNumberLabel, 3);
        viewIds.put(com.renbevel.espressomobile.R.id.tvReferenceNumber, 4);
        viewIds.put(com.renbevel.espressomobile.R.id.tvTrackOrder, 5);
    }

    public long dirtyFlags = -1L;

    public OrderStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is slot 5, tvTrackOrder, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private OrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast checks that the slot holds a CustomTextView; if the layout puts another view
        // type under one of these ids, a ClassCastException is thrown here.
        CustomTextView tvOrderStatus = (CustomTextView) bindings[2];
        CustomTextView tvReferenceNumber = (CustomTextView) bindings[4];
        CustomTextView tvReferenceNumberLabel = (CustomTextView) bindings[3];
        CustomTextView tvTitle = (CustomTextView) bindings[1];
        CustomTextView tvTrackOrder = (CustomTextView) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind before the constructor returns.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
