/*
 * Binds an order-detail card layout. VIEW_IDS assigns 21 view ids to array slots, and the public
 * constructor has mapBindings fill a 22-slot array from the inflated view. The private constructor
 * then hands only slot 0, cast to CardView, to SingleCardBinding. Rebinding is tracked by a single
 * dirty flag, and executeBindings only clears that flag, so this class never writes to a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public final class OrderDetailItemBinding extends SingleCardBinding  {

    /**
     * Keys are view resource ids and values are the slots 1 to 21 in the array that mapBindings
     * fills; slot 0 holds the root. Changing a number here changes which slot that view lands in.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.checkbox, 1);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvScripName, 2);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvLtp, 3);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.btnAction, 4);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvProductType, 5);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.btnPushOrder, 6);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvDot, 7);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvStatus, 8);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvReason, 9);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvLabelQty, 10);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvQty, 11);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvLabelOrderPrice, 12);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvOrderPrice, 13);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.rlStopLoss, 14);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvLabelStopLossTrigger, 15);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvStopLossTrigger, 16);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.rlBookProfit, 17);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvLabelBookProfitTrigger, 18);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvBookProfitTrigger, 19);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvLabelMarginRequired, 20);
        VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvMarginRequired, 21);
    }

    public OrderDetailItemBinding(DataBindingComponent bindingComponent, View view) {   
        // The count must exceed the highest slot in VIEW_IDS, so 21 mapped ids need 22 slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, (IncludedLayouts) null, VIEW_IDS));
    }
    private OrderDetailItemBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        super(bindingComponent, view, (androidx.cardview.widget.CardView) bindings[0]
        );
        // Clears the plain tag on the inherited card view before setRootTag attaches this binding
        // to the root view.
        this.cardContainer.setTag(null);      
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all bits, and it runs after the superclass
                // constructor returns; this call, made from the constructor, lowers the field to
                // bit 0 alone. hasPendingBindings reports true until executeBindings resets it to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
