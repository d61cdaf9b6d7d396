/*
 * Copies an IpoModel's text fields onto the card views held by IpoDetailsBinding. setIpoModel, or
 * setVariable with id 10, stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it reads the model, formats status, amount, action time and price, and writes all
 * seven values through BindingAdapters.setText. dirtyFlags is the only state the lock guards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

import adapters.BindingAdapters;
import app.core.AppUtils;

public final class IpoItemBinding5 extends IpoDetailsBinding {
    
    /**
     * Only the apply button is found by id, in slot 8. mapBindings fills slots 1 to 7 from the
     * layout's binding tags, and slot 0 is the root card, so the array needs 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnApply, 8);
    }
    
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate. The initial all-ones
     * value also passes the 0x3 test, so the first pass binds.
     */
    public long dirtyFlags = -1L;
    
    public IpoItemBinding5(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private IpoItemBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (CustomTextView)bindings[8],    
                (CardView)bindings[0],    
                (CustomTextView)bindings[1],    
                (CustomTextView)bindings[5],    
                (CustomTextView)bindings[3],    
                (CustomTextView)bindings[4],    
                (CustomTextView)bindings[7],    
                (CustomTextView)bindings[6],    
                (CustomTextView)bindings[2]); 
        // Clears the binding tags mapBindings used to locate these views, which leaves the views'
        // tags free for other use.
        cardView.setTag(null);    
        symbolText.setTag(null);    
        priceText.setTag(null);    
        quantityText.setTag(null);    
        dateText.setTag(null);    
        statusText.setTag(null);    
        amountText.setTag(null);    
        descriptionText.setTag(null);    
        setRootTag(root);
        invalidateAll();    
    }

    @Override
    public final void setIpoModel(IpoModel model) {
        this.mIpoModel = model;    
        synchronized(this) {
            // ORs in the model bit instead of overwriting it, so a pending invalidateAll bit 0x2
            // is kept.
            dirtyFlags |= 0x1L;    
        }   
        // 10 is the binding id of the IPO model variable
        notifyPropertyChanged(10);    
        // Schedules executeBindings. Several setIpoModel calls made before it runs collapse into
        // one pass that reads the latest model.
        super.requestRebind();    
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;    
        // Copies and then zeroes the flags inside the lock. A setIpoModel arriving while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;   
            this.dirtyFlags = 0;    
        }
        String ipoModelStatus = null;    
        String ipoModelAmount = null;    
        String ipoModelName = null;    
        String stringFormatIpoModelStatus = null;    
        String ipoModelQuantity = null;    
        String ipoModelActionTime = null;    
        String stringFormatIpoModelActionTime = null;    
        String ipoModelPrice = null;    
        String ipoModelDescription = null;    
        // Reads the field once, so the whole pass uses one model even if setIpoModel runs
        // meanwhile.
        IpoModel ipoModel = mIpoModel;    
        String stringFormatIpoModelAmount = null;    

        // Example: after setIpoModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the fields
        // are read. With flags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                    // On a null model the strings stay null, so the views show "null" for status
                    // and amount and the adapter's null text for the rest.
                    if (ipoModel != null) {
                        ipoModelStatus = ipoModel.status;
                        ipoModelName = ipoModel.name;
                        ipoModelQuantity = ipoModel.quantity;
                        ipoModelActionTime = ipoModel.actionTime;
                        ipoModelPrice = ipoModel.price;
                        ipoModelAmount = ipoModel.amount;
                        ipoModelDescription = ipoModel.description;
                    }
            
                stringFormatIpoModelStatus = String.valueOf(ipoModelStatus);
                stringFormatIpoModelAmount = String.valueOf(ipoModelAmount);


                AppUtils.getInstance();
                // Only action time and price go through formatStringDigits, and the formatted
                // price replaces the raw one in the same local.
                stringFormatIpoModelActionTime = AppUtils.formatStringDigits(2, ipoModelActionTime);


                AppUtils.getInstance();
                ipoModelPrice = AppUtils.formatStringDigits(2, ipoModelPrice);


                }
        // Repeats the same test, so the views are written only in passes that read the model.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.symbolText, ipoModelName);
            BindingAdapters.setText(this.priceText, ipoModelPrice);
            BindingAdapters.setText(this.quantityText, ipoModelQuantity);
            BindingAdapters.setText(this.dateText, stringFormatIpoModelActionTime);
            BindingAdapters.setText(this.statusText, stringFormatIpoModelStatus);
            BindingAdapters.setText(this.amountText, stringFormatIpoModelAmount);
            BindingAdapters.setText(this.descriptionText, ipoModelDescription);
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
                // Sets rather than ORs, which drops a pending 0x1 bit. That bit is not needed,
                // because 0x2 alone passes the 0x3 test and rebinds from the current model.
                dirtyFlags = 2;    
        }   
        requestRebind();    
    }

    @Override  
    public final boolean setVariable(int variableId, Object boundField) {   
        boolean handled;
        // Any other id returns false, reporting the variable as not handled.
        if (10 == variableId) {
            setIpoModel((IpoModel)boundField);  
            handled = true;
        } else {
            handled = false;
        }
        return handled;    
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;    
    }
}
