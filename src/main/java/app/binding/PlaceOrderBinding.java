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

public final class PlaceOrderBinding extends BackClickListener {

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
        Object[] bindings = mapBindings(bindingComponent, root, 24, null, viewIndexMap);

        final View appBar = (View) bindings[1];
        final CustomButton btnSubmit = (CustomButton) bindings[22];
        final CardView cardview = (CardView) bindings[2];
        final CustomCheckbox cbCutOffPrice = (CustomCheckbox) bindings[18];
        final CustomCheckbox cbTermAndCondition = (CustomCheckbox) bindings[20];
        final CustomEdittext edtBidPrice = (CustomEdittext) bindings[16];
        final CustomEdittext edtBidQty = (CustomEdittext) bindings[15];
        final CustomEdittext edtScripName = (CustomEdittext) bindings[6];
        final FrameLayout frameContainer = (FrameLayout) bindings[23];
        final LinearLayout llExchange = (LinearLayout) bindings[7];
        final LinearLayout llMain = (LinearLayout) bindings[3];
        final LinearLayout llTerms = (LinearLayout) bindings[19];
        final CustomTextView nseExchangeLabel = (CustomTextView) bindings[8];
        final CustomTextView nseExchangeVal = (CustomTextView) bindings[9];
        final TextInputLayout tilScripName = (TextInputLayout) bindings[5];

        super(bindingComponent, root, appBar, (CustomTextView) bindings[11], (CustomTextView) bindings[12], btnSubmit, cbCutOffPrice,
                cbTermAndCondition, edtBidPrice, edtBidQty, edtScripName, nseExchangeLabel, nseExchangeVal, (CustomEdittext) bindings[14],
                (CustomEdittext) bindings[13], (CustomTextView) bindings[4], (CustomEdittext) bindings[17], (CustomTextView) bindings[10],
                (CustomTextView) bindings[21]);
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
