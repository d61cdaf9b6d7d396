/*
 * Provides the views ScripRowBinding declares for an order row and binds no data. The public
 * constructor has mapBindings collect 26 slots from the row's view tree using the id map, and the
 * private one passes 19 of them to the superclass. The flag methods only record whether a rebind
 * is pending; executeBindings clears the flags and touches no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderRowBinding2 extends ScripRowBinding {
    
    /**
     * Slot 0 is the root, passed on as a LinearLayout, so the 25 ids use slots 1 to 25 and the
     * array is 26 long. Two ids, the checkbox among them, come from a different R class, and a
     * clash with the other ids would overwrite one entry and drop that view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeaderRow, 1);
        sViewsWithIds.put(R.id.rlScripName, 2);
        sViewsWithIds.put(R.id.tvScripName, 3);
        sViewsWithIds.put(R.id.tvExchange, 4);
        sViewsWithIds.put(R.id.tvExpiryDate, 5);
        sViewsWithIds.put(R.id.validateErrorIV, 6);
        sViewsWithIds.put(R.id.tvOpSP, 7);
        sViewsWithIds.put(com.cynolin.uao.R.id.checkbox, 8);
        sViewsWithIds.put(R.id.tvLtp, 9);
        sViewsWithIds.put(R.id.btnAction, 10);
        sViewsWithIds.put(R.id.tvProductType, 11);
        sViewsWithIds.put(R.id.tvScripAddedOn, 12);
        sViewsWithIds.put(R.id.tvLabelQty, 13);
        sViewsWithIds.put(R.id.tvQty, 14);
        sViewsWithIds.put(R.id.tvLabelOrderPrice, 15);
        sViewsWithIds.put(R.id.tvOrderPrice, 16);
        sViewsWithIds.put(R.id.childView, 17);
        sViewsWithIds.put(R.id.rlStopLoss, 18);
        sViewsWithIds.put(R.id.tvLabelStopLossTrigger, 19);
        sViewsWithIds.put(R.id.tvStopLossTrigger, 20);
        sViewsWithIds.put(R.id.rlBookProfit, 21);
        sViewsWithIds.put(R.id.tvLabelBookProfitTrigger, 22);
        sViewsWithIds.put(R.id.tvBookProfitTrigger, 23);
        sViewsWithIds.put(R.id.ivDrag, 24);
        sViewsWithIds.put(R.id.tvEditMore, 25);
    }
    
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows it to 1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;
    
    public OrderRowBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private OrderRowBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 2, 13, 15, 18, 19, 21 and 22 are mapped but not passed on, so this binding keeps
        // no field for them. Which field gets which view is decided by the superclass's argument
        // order, not by slot order.
        super(bindingComponent, root,
                (CustomTextView)bindings[10],    
                (CustomCheckbox)bindings[8],    
                (RelativeLayout)bindings[17],    
                (ImageView)bindings[24],    
                (LinearLayout)bindings[1],    
                (LinearLayout)bindings[0],    
                (CustomTextView)bindings[23],    
                (CustomTextView)bindings[25],    
                (CustomTextView)bindings[4],    
                (CustomTextView)bindings[5],    
                (CustomTextView)bindings[9],    
                (CustomTextView)bindings[7],    
                (CustomTextView)bindings[16],    
                (CustomTextView)bindings[11],    
                (CustomTextView)bindings[14],    
                (CustomTextView)bindings[12],    
                (CustomTextView)bindings[3],    
                (CustomTextView)bindings[20],    
                (ImageView)bindings[6]);    
        // rootLayout is the superclass field set from slot 0; clearing its tag removes the layout
        // tag that mapBindings matched on.
        rootLayout.setTag(null);    
        // Stores the binding on the root under a separate tag key, so it can be fetched back from
        // the row view.
        setRootTag(root);
        invalidateAll();    
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only ends the pending state; there are no expressions to evaluate.
            this.dirtyFlags = 0;    
        }
    }    

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags!= 0) {
                return true;    
            }   
        }   
        return false;    
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;    
        }   
        requestRebind();    
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;    
    }

    @Override  
    public final boolean setVariable(int variableId, Object boundField) {   
        return true;    
    }
}
