/*
 * Binds one tender offer card. setVariable stores a TenderOfferReport and marks it dirty.
 * executeBindings then reads its fields, title-cases the name, converts the amount from hundredths
 * to a two-digit formatted value, and writes each string into its text view. dirtyFlags is shared
 * between threads and is always read and written under the instance lock, and bit 1 from
 * invalidateAll forces a full pass even when no offer has been set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.core.AppUtils;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.TenderOfferReport;
import com.renbevel.genericmodule.customViews.CustomTextView;
import adapters.BindingAdapters;

public final class TenderOfferItemBinding extends TenderOfferItemBindingBase {

    /**
     * Holds only the ids of views that have no bound value, starting at index 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    // bit 0: tender offer changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public TenderOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 21 slots cover indices 0 to 20, matching the largest entry (ivArrow, 20).
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, null, viewIds));
    }

    private TenderOfferItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] views) {
        // Slots 0 to 7 are the root CardView and the seven text views that executeBindings writes
        // to. That is why the id table starts at 8.
        super(bindingComponent, root,
                (CardView) views[0],
                (CustomTextView) views[1],
                (CustomTextView) views[3],
                (CustomTextView) views[5],
                (CustomTextView) views[7],
                (CustomTextView) views[4],
                (CustomTextView) views[2],
                (CustomTextView) views[6]);
        // Each bound view has its tag cleared once it has been located.
        this.cardView.setTag(null);
        this.statusText.setTag(null);
        this.sideText.setTag(null);
        this.amountText.setTag(null);
        this.acceptedQtyText.setTag(null);
        this.typeText.setTag(null);
        this.oTypeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Index 8 continues after the seven bound text views and the root in slots 0 to 7.
        viewIds.put(R.id.label, 8);
        viewIds.put(R.id.llPending, 9);
        viewIds.put(R.id.ibEdit, 10);
        viewIds.put(R.id.ibDelete, 11);
        viewIds.put(R.id.tvReorder, 12);
        viewIds.put(R.id.llViewMoreLayout, 13);
        viewIds.put(R.id.tvAmount, 14);
        viewIds.put(R.id.tvAcceptedQty, 15);
        viewIds.put(R.id.dotView, 16);
        viewIds.put(R.id.tvExchangeOrderId, 17);
        viewIds.put(R.id.llViewMore, 18);
        viewIds.put(R.id.tvViewMore, 19);
        viewIds.put(R.id.ivArrow, 20);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 only, replacing any pending bit 0. The 0x3 mask in executeBindings still
            // covers it, so the next pass rebinds every text view.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 16 is the layout variable id of the tender offer
        if (16 == variableId) {
            // The cast throws ClassCastException if a non-TenderOfferReport value is supplied for
            // id 16.
            this.tenderOffer = (TenderOfferReport) variable;
            synchronized(this) {
                // Bit 0 is set with OR, so a pending full rebind (bit 1) is kept.
                dirtyFlags |= 0x1L;
            }
            // Notifies listeners registered on this binding for property 16 before the rebind is
            // scheduled.
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            // Tells the caller this binding has no variable with that id; nothing is stored and no
            // rebind is requested.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, then evaluated outside it. A setVariable
        // call that arrives during evaluation sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sTenderOfferAmt = null;
        java.lang.String sTenderOfferSide = null;
        java.lang.String appTenderOfferStatus = null;
        java.lang.String sTenderOfferName = null;
        java.lang.String sTenderOfferType = null;
        java.lang.String sTenderOfferAcceptedQty = null;
        // Reads the field once into a local, so every value in this pass comes from the same offer
        // even if setVariable replaces it mid-pass.
        TenderOfferReport sTenderOffer = tenderOffer;
        java.lang.String sTenderOfferOType = null;
        java.lang.String stringValueOfSTenderOfferSide = null;
        java.lang.String appUtilsGetInstanceFormatFloatDigitsIno = null;

        // Either bit (tender changed or full rebind) triggers evaluation; with flags 0 nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no offer set, every field string stays null and is written to its view that
                // way.
                if (sTenderOffer != null) {
                    // read sTenderOffer.amount
                    sTenderOfferAmt = sTenderOffer.amount;
                    // read sTenderOffer.side
                    sTenderOfferSide = sTenderOffer.side;
                    // read sTenderOffer.status
                    appTenderOfferStatus = sTenderOffer.status;
                    // read sTenderOffer.name, first letter upper case and the rest lower case
                    java.lang.String rawName = sTenderOffer.name;
                    // Names that are null or empty become "".
                    // Example: "aBC" becomes "Abc".
                    sTenderOfferName = rawName != null && rawName.length() > 0
                            ? String.valueOf(sTenderOffer.name.charAt(0)).toUpperCase()
                                    + sTenderOffer.name.substring(1).toLowerCase()
                            : "";
                    // read sTenderOffer.type
                    sTenderOfferType = sTenderOffer.type;
                    // read sTenderOffer.acceptedQty
                    sTenderOfferAcceptedQty = sTenderOffer.acceptedQty;
                    // read sTenderOffer.oType
                    sTenderOfferOType = sTenderOffer.oType;
                }

                // read String.valueOf(sTenderOffer.side)
                stringValueOfSTenderOfferSide = java.lang.String.valueOf(sTenderOfferSide);
                // Example: an amount of "12345" parses to 12345, which divides by 100f to 123.45
                // before being formatted to two digits.
                try {
                    // read Long.parseLong(sTenderOffer.amount)
                    long longParseLongSTenderOfferAmount = java.lang.Long.parseLong(sTenderOfferAmt);
                    // read Long.parseLong(sTenderOffer.amount) / 100
                    float longParseLongSTenderOfferAmountDiv100 = (longParseLongSTenderOfferAmount) / (100f);
                    // read AppUtils.getInstance()
                    AppUtils appUtilsGetInstance = AppUtils.getInstance();
                    // read AppUtils.getInstance().formatFloatDigits(Long.parseLong(sTenderOffer.amount) / 100, 2)
                    appUtilsGetInstanceFormatFloatDigitsIno = appUtilsGetInstance.formatFloatDigits(longParseLongSTenderOfferAmountDiv100, 2);
                } catch (java.lang.NumberFormatException e) {
                    // A missing or non-integer amount leaves the amount text null.
                    appUtilsGetInstanceFormatFloatDigitsIno = null;
                }
        }

        // Uses the same mask as the evaluation block, so views are written only when their values
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.statusText, appTenderOfferStatus);
            BindingAdapters.setText(this.sideText, stringValueOfSTenderOfferSide);
            BindingAdapters.setText(this.amountText, appUtilsGetInstanceFormatFloatDigitsIno);
            BindingAdapters.setText(this.acceptedQtyText, sTenderOfferAcceptedQty);
            BindingAdapters.setText(this.typeText, sTenderOfferType);
            BindingAdapters.setText(this.oTypeText, sTenderOfferOType);
            BindingAdapters.setText(this.nameText, sTenderOfferName);
        }
    }
}
