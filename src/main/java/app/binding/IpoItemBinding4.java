/*
 * Binds a report row to an IpoReportModel, turning its numeric fields into display strings.
 * setReport stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings reads the model once and converts quantity, lot size, order id and
 * client id with String.valueOf. It formats the expiry date with a pattern from string resources
 * and derives unit price and amount from the stored price, then writes all eight strings through
 * BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.core.AppUtils;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class IpoItemBinding4 extends BaseIpoItemBinding {
    /**
     * Bit 0x1 marks a new report and bit 0x2 a full invalidate; executeBindings checks both
     * through the 0x3 mask.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 19 come from view ids; slots 1 to 8 are filled from binding tags and slot 0
        // is the root card, which gives 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 9);
        sViewsWithIds.put(R.id.ibDelete, 10);
        sViewsWithIds.put(R.id.ibEdit, 11);
        sViewsWithIds.put(R.id.llViewMoreLayout, 12);
        sViewsWithIds.put(R.id.tvCategory, 13);
        sViewsWithIds.put(R.id.tvDematAccNo, 14);
        sViewsWithIds.put(R.id.tvAuthStatus, 15);
        sViewsWithIds.put(R.id.tvCheck, 16);
        sViewsWithIds.put(R.id.llViewMore, 17);
        sViewsWithIds.put(R.id.tvViewMore, 18);
        sViewsWithIds.put(R.id.ivArrow, 19);
    }

    public IpoItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private IpoItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor parameters; a mismatched index fails
        // the cast at inflation.
        super(bindingComponent, root, (CardView) bindings[0],
              (ImageButton) bindings[10],
              (ImageButton) bindings[11],
              (ImageView) bindings[19],
              (LinearLayout) bindings[17],
              (LinearLayout) bindings[12],
              (CustomTextView) bindings[3],
              (CustomTextView) bindings[15],
              (CustomTextView) bindings[5],
              (CustomTextView) bindings[4],
              (CustomTextView) bindings[13],
              (CustomTextView) bindings[16],
              (CustomTextView) bindings[1],
              (CustomTextView) bindings[14],
              (CustomTextView) bindings[7],
              (CustomTextView) bindings[2],
              (CustomTextView) bindings[8],
              (CustomTextView) bindings[6],
              (CustomTextView) bindings[18]);
        // These views carried binding tags for mapping, which are cleared once their slots are
        // filled.
        this.cardView.setTag(null);
        this.clientIdText.setTag(null);
        this.lotSizeText.setTag(null);
        this.orderIdText.setTag(null);
        this.priceText.setTag(null);
        this.productText.setTag(null);
        this.updatedTimeText.setTag(null);
        this.amountText.setTag(null);
        this.expiryDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the report; any other id returns false.
        if (11 == variableId) {
            setReport((IpoReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setReport(IpoReportModel Report) {
        // Keeps the reference as given; executeBindings reads its fields on the next pass.
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long reportQuantity;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Quantity defaults to zero so that a null report still yields the text 0.
            reportQuantity = 0L;
            mDirtyFlags = 0L;
        }
        // Read once so every field below comes from the same report, even if setReport runs during
        // the pass.
        IpoReportModel report = mReport;
        String reportClientId = null;
        String reportOrderNoString = null;
        long changed = dirtyFlags & 0x3L;
        String reportQuantityString;
        String unitPriceString;
        String amountString;
        String reportProduct;
        String expiryDateString;
        String lotSizeString;

        if (changed != 0L) {
            long reportExpiryDate;
            long reportLotSize;
            String reportOrderNo;
            float reportPrice;
            // With a null report the numeric fields and the order id read as 0, while client id
            // and product stay null.
            if (report != null) {
                reportQuantity = report.quantity;
                reportClientId = String.valueOf(report.clientId);
                reportExpiryDate = report.expiryDate;
                reportLotSize = report.lotSize;
                reportOrderNo = report.orderId;
                reportPrice = report.price;
                reportProduct = report.product;
            } else {
                reportPrice = 0.0F;
                reportExpiryDate = 0L;
                reportLotSize = 0L;
                reportOrderNo = "0";
                reportProduct = null;
            }
            reportQuantityString = String.valueOf(reportQuantity);
            AppUtils.getInstance();
            // The date pattern is read from string resources on each bind, reached through
            // productText's Resources.
            String dateFormat = productText.getResources().getString(R.string.ipoDateTimeFormat);
            expiryDateString = AppUtils.formatDate(reportExpiryDate, dateFormat);
            lotSizeString = String.valueOf(reportLotSize);
            // String.valueOf of a null orderId yields the four-letter text null, not an empty
            // string.
            reportOrderNoString = String.valueOf(reportOrderNo);
            // the stored price is scaled by 100
            float unitPrice = reportPrice / 100.0F;
            // For example a stored price of 12550 gives unitPrice 125.5; with quantity 4 the
            // amount below is 502.0 before formatFloatDigits is applied with 2.
            unitPriceString = AppUtils.formatFloatDigits(unitPrice, 2);
            amountString = AppUtils.formatFloatDigits(unitPrice * reportQuantity, 2);
        } else {
            expiryDateString = null;
            lotSizeString = null;
            reportProduct = null;
            amountString = null;
            unitPriceString = null;
            reportQuantityString = null;
        }
        // The strings are written only on a changed pass, and the pairing of each string with its
        // view is fixed by these calls.
        if (changed != 0L) {
            BindingAdapters.setText(this.clientIdText, reportOrderNoString);
            BindingAdapters.setText(this.lotSizeText, unitPriceString);
            BindingAdapters.setText(this.orderIdText, reportQuantityString);
            BindingAdapters.setText(this.priceText, reportClientId);
            BindingAdapters.setText(this.productText, expiryDateString);
            BindingAdapters.setText(this.updatedTimeText, lotSizeString);
            BindingAdapters.setText(this.amountText, reportProduct);
            BindingAdapters.setText(this.expiryDateText, amountString);
        }
    }
}
