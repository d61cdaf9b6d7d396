/*
 * Binds an IPO list row to an IpoModel. setIpoModel stores the model and marks it dirty, and the
 * next pass copies its quantity, price, refund date, transaction rate, amount and remark strings
 * into six text views through BindingAdapters.setText. A missing or empty refund date is shown as
 * N/A. Views looked up by id, such as the apply button and the pre-apply rows, go to the base
 * class and are not written here.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class RowIpoDashboardBinding extends IpoItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 10 are found by id; the card root in slot 0 and slots 1 to 6 are found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlPreApplyDate, 7);
        sViewsWithIds.put(R.id.rlPreApplyRemark, 8);
        sViewsWithIds.put(R.id.tvPreApplyRemark, 9);
        sViewsWithIds.put(R.id.btnApply, 10);
    }

    public RowIpoDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private RowIpoDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[10], (CardView) bindings[0],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[8],
                (CustomTextView) bindings[1], (CustomTextView) bindings[3], (CustomTextView) bindings[6],
                (CustomTextView) bindings[9], (CustomTextView) bindings[5], (CustomTextView) bindings[4],
                (CustomTextView) bindings[2]);
        // Clears the mapping tags on the card and the six bound text views.
        this.cardView.setTag(null);
        this.priceText.setTag(null);
        this.qtyText.setTag(null);
        this.dateText.setTag(null);
        this.rateText.setTag(null);
        this.amountText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate and 0x1 a new model; executeBindings treats
                // either one as a reason to rewrite all six texts.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10, the IpoModel, is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 10 :
                setIpoModel((IpoModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setIpoModel(IpoModel IpoModel) {
        // The model is stored before the dirty bit is set under the lock, so a pass that sees bit
        // 0x1 reads this model.
        ipoModel = IpoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 is the same id setVariable accepts, so listeners on that property learn
        // of the new model.
        notifyPropertyChanged(10);
        // requestRebind schedules a pass rather than binding at once, so several setter calls
        // before it runs share one pass.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ipoModelQty = null;
        java.lang.String ipoModelPrice = null;
        IpoModel ipoModel = this.ipoModel;
        java.lang.String ipoModelTransactionRate = null;
        java.lang.String ipoModelIsRefundDate = null;
        java.lang.String ipoModelRemark = null;
        boolean ipoModelIsRefundDateEmpty = false;
        java.lang.String ipoModelTransactionAmt = null;
        java.lang.String refundDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays null, and TextUtils.isEmpty(null) is true,
                // so the date view gets N/A and the other five get null.
                if (ipoModel != null) {
                    // read ipoModel.qty
                    ipoModelQty = ipoModel.qty;
                    // read ipoModel.remark
                    ipoModelRemark = ipoModel.remark;
                    // read ipoModel.isRefundDate
                    ipoModelIsRefundDate = ipoModel.isRefundDate;
                    // read ipoModel.transactionRate
                    ipoModelTransactionRate = ipoModel.transactionRate;
                    // read ipoModel.price
                    ipoModelPrice = ipoModel.price;
                    // read ipoModel.transactionAmt
                    ipoModelTransactionAmt = ipoModel.transactionAmt;
                }

                // read TextUtils.isEmpty(ipoModel.isRefundDate)
                ipoModelIsRefundDateEmpty = TextUtils.isEmpty(ipoModelIsRefundDate);

                if ((dirtyFlags & 0x3L) != 0) {
                    if(ipoModelIsRefundDateEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an isRefundDate of "" or null gives "N/A", while any non-empty string, even
            // " ", is shown unchanged.
            refundDateText = ipoModelIsRefundDateEmpty ? "N/A" : ipoModelIsRefundDate;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All six texts are written together whenever either bit is set; no field is tracked
            // separately.
            adapters.BindingAdapters.setText(this.priceText, ipoModelPrice);
            adapters.BindingAdapters.setText(this.qtyText, ipoModelQty);
            adapters.BindingAdapters.setText(this.dateText, refundDateText);
            adapters.BindingAdapters.setText(this.rateText, ipoModelTransactionRate);
            adapters.BindingAdapters.setText(this.amountText, ipoModelTransactionAmt);
            adapters.BindingAdapters.setText(this.remarkText, ipoModelRemark);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
