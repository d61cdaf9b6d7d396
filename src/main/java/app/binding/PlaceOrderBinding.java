/*
 * Binds an order-entry form. mapBindings fills a 24-slot array from the inflated tree using the 23
 * ids in the static map. The private constructor passes 17 of those views to the base class in the
 * order that class declares, and the remaining views are only type-checked. invalidateAll ends
 * construction by marking the binding dirty and requesting a rebind, and executeBindings clears
 * that flag without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class PlaceOrderBinding extends OfsFormBinding {

    /**
     * Slot 0 is taken by the root view, so ids start at 1; the highest slot, 23, fixes the array
     * size of 24.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {

        viewIndexMap.put(R.id.appBar, 1);
        viewIndexMap.put(com.cynolin.uao.R.id.cardview, 2);
        viewIndexMap.put(R.id.llMain, 3);
        viewIndexMap.put(R.id.tvOrderId, 4);
        viewIndexMap.put(R.id.tilScripName, 5);
        viewIndexMap.put(R.id.edtScripName, 6);
        viewIndexMap.put(R.id.llExchange, 7);
        viewIndexMap.put(R.id.nseExchangeLabel, 8);
        viewIndexMap.put(R.id.nseExchangeVal, 9);
        viewIndexMap.put(R.id.tvSeparator, 10);
        viewIndexMap.put(R.id.bseExchangeLabel, 11);
        viewIndexMap.put(R.id.bseExchangeVal, 12);
        viewIndexMap.put(R.id.tvFloorPrice, 13);
        viewIndexMap.put(R.id.tvCutOffPrice, 14);
        viewIndexMap.put(R.id.edtBidQty, 15);
        viewIndexMap.put(R.id.edtBidPrice, 16);
        viewIndexMap.put(R.id.tvOrderVal, 17);
        viewIndexMap.put(R.id.cbCutOffPrice, 18);
        viewIndexMap.put(R.id.llTerms, 19);
        viewIndexMap.put(R.id.cbTermAndCondition, 20);
        viewIndexMap.put(R.id.tvTermsAndConditions, 21);
        viewIndexMap.put(R.id.btnSubmit, 22);
        viewIndexMap.put(R.id.frame_container, 23);
    }

    public long dirtyFlags = -1;

    public PlaceOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIndexMap));
    }

    private PlaceOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (appBar) is passed only as a plain View. The views in slots 13, 14 and 17, whose
        // ids start with tv, are cast to CustomEdittext, so the layout must declare them with that
        // type or construction fails with ClassCastException. Order follows the base constructor:
        // bseExchangeLabel in slot 11 comes before nseExchangeLabel in slot 8.
        super(bindingComponent, root, (View) bindings[1], (CustomTextView) bindings[11], (CustomTextView) bindings[12], (CustomButton) bindings[22], (CustomCheckbox) bindings[18],
                (CustomCheckbox) bindings[20], (CustomEdittext) bindings[16], (CustomEdittext) bindings[15], (CustomEdittext) bindings[6], (CustomTextView) bindings[8], (CustomTextView) bindings[9], (CustomEdittext) bindings[14],
                (CustomEdittext) bindings[13], (CustomTextView) bindings[4], (CustomEdittext) bindings[17], (CustomTextView) bindings[10],
                (CustomTextView) bindings[21]);
        // Type checks for the mapped views that have no field.
        CardView cardview = (CardView) bindings[2];
        FrameLayout frameContainer = (FrameLayout) bindings[23];
        LinearLayout llExchange = (LinearLayout) bindings[7];
        LinearLayout llMain = (LinearLayout) bindings[3];
        LinearLayout llTerms = (LinearLayout) bindings[19];
        TextInputLayout tilScripName = (TextInputLayout) bindings[5];
        // The root in slot 0 must be a RelativeLayout; its layout tag is cleared, and setRootTag
        // ties the root to this binding.
        final RelativeLayout containerView = (RelativeLayout) bindings[0];
        containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind asks the data binding library to run executeBindings later; until that
        // happens, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
