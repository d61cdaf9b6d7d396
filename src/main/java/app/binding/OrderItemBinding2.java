/*
 * Fills the thirteen view fields of OrderItemBaseBinding2 from a row layout. mapBindings gathers
 * views into thirteen slots using the sViewsWithIds table, and the constructor passes every slot,
 * including the root card in slot 0, to the superclass. The binding takes no variables and watches
 * no fields: invalidateAll marks it dirty and schedules a rebind, and executeBindings clears the
 * mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderItemBinding2 extends OrderItemBaseBinding2 {

    /**
     * Twelve ids map to slots 1 to 12; the top index, 12, plus one gives the thirteen slots
     * requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvCompanyName, 1);
        sViewsWithIds.put(R.id.ibDelete, 2);
        sViewsWithIds.put(R.id.tvOrderId, 3);
        sViewsWithIds.put(R.id.tvOrderDateTime, 4);
        sViewsWithIds.put(R.id.layoutHidden, 5);
        sViewsWithIds.put(R.id.tvMaxQty, 6);
        sViewsWithIds.put(R.id.tvMaxPrice, 7);
        sViewsWithIds.put(R.id.tvMaxVal, 8);
        sViewsWithIds.put(R.id.tvOrderStatus, 9);
        sViewsWithIds.put(R.id.layoutViewMore, 10);
        sViewsWithIds.put(R.id.tvViewMore, 11);
        sViewsWithIds.put(R.id.imvArrow, 12);
    }

    public OrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pairing is positional and the field names differ from the ids: slot 1
        // (tvCompanyName) becomes bondNameText, slot 7 (tvMaxPrice) becomes priceText and slot 10
        // (layoutViewMore) becomes viewMoreButton.
        super(bindingComponent, root, (CardView) bindings[0],
                (ImageButton) bindings[2],
                (ImageView) bindings[12],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[10],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[11]);
        this.mDirtyFlags = -1L;
        // cardView is the inherited field just filled from slot 0, the root itself, so this clears
        // the root's tag before setRootTag runs.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is reported as set, and the value is dropped.
        return true;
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
}
