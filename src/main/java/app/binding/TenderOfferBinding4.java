/*
 * Binds one tender-offer card. setOffer stores a TenderOfferModel and schedules a pass, and
 * executeBindings copies the model's symbol, status, open date, money and type into text views,
 * and shows offerPrice divided by 100 to two decimals. Either dirty bit, the one from setOffer or
 * the one from invalidateAll, triggers the same full read of the model. Setting a null model
 * passes null for all six texts.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;

import com.renbevel.espressomobile.ipo.model.TenderOfferModel;

public final class TenderOfferBinding4 extends TenderOfferBinding3  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 6 are not in the id map. They hold the card and the six text views whose tags
        // are cleared in the constructor and which executeBindings writes.
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.llViewMoreLayout, 7);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvOfferPriceLabel, 8);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvCurrentMktPrice, 9);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.llViewMore, 10);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvViewMore1, 11);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.ivArrow1, 12);
    }

    public TenderOfferBinding4(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: seven reached by tag and six by the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private TenderOfferBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[8]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[11]
            );
        this.cardView.setTag(null);
        this.label1.setTag(null);
        this.label6.setTag(null);
        this.label8.setTag(null);
        this.label3.setTag(null);
        this.label7.setTag(null);
        this.tvOfferType.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and leaves only the full-rebind bit set, so
        // the first pass still reads the model, which is null until setOffer is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit, separate from bit 0, which setOffer sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            // Unchecked cast: any non-null value that is not a TenderOfferModel throws
            // ClassCastException here.
            setOffer((TenderOfferModel) variable);
        }
        else {
            // Any other id is refused, so the caller can tell this binding does not take it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(TenderOfferModel tenderOffer) {
        // null is accepted and stored; the next pass then passes null for every text.
        this.mTenderOffer = tenderOffer;
        synchronized(this) {
            // Only the model bit is added; bit 1 is left as it is, and either bit alone makes
            // executeBindings rebind all six texts.
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable accepts, so observers of that property hear of the
        // change.
        notifyPropertyChanged(27);
        // requestRebind schedules executeBindings rather than running it, so several setOffer
        // calls before the next frame cost a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setOffer arriving during this
        // pass sets bit 0 again and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tenderOfferQuantityPercentage = null;
        java.lang.String tenderOfferSymbol = null;
        java.lang.String tenderOfferType = null;
        java.lang.String tenderOfferOpenDate = null;
        float float_ = 0;
        java.lang.String tenderOfferStatus = null;
        java.lang.String tenderOfferMoney = null;
        java.lang.String stringFormatOfferPriceFloatFloat = null;
        // Read once into a local, so the whole pass works on one model even if setOffer swaps it
        // meanwhile.
        TenderOfferModel tenderOffer = this.mTenderOffer;

        // The mask 0x3 covers both bits, so the initial all-ones flags, invalidateAll's 0x2 and
        // setOffer's 0x1 all lead here; only a value of 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, and the price below is then left
                // unset.
                if (tenderOffer != null) {
                    // read tenderOffer.offerPrice (in paise), which the row shows in rupees
                    tenderOfferQuantityPercentage = tenderOffer.offerPrice;
                    // read tenderOffer.money
                    tenderOfferMoney = tenderOffer.money;
                    // read tenderOffer.type
                    tenderOfferType = tenderOffer.type;
                    // read tenderOffer.status
                    tenderOfferStatus = tenderOffer.status;
                    // read tenderOffer.openDate
                    tenderOfferOpenDate = tenderOffer.openDate;
                    // read tenderOffer.symbol
                    tenderOfferSymbol = tenderOffer.symbol;
                }


                // read Float.parseFloat(tenderOffer.offerPrice)
                if (tenderOfferQuantityPercentage != null) {
                    // Worked example: an offerPrice of "12550" parses to 12550.0, divides to 125.5
                    // and formats as "125.50". Locale.US keeps the dot as the decimal separator
                    // whatever the device locale is.
                    try {
                        float_ = java.lang.Float.parseFloat(tenderOfferQuantityPercentage);
                        // read Float.parseFloat(tenderOffer.offerPrice) / 100f
                        float_ = float_ / 100f;


                        // read String.format("%.2f", Float.parseFloat(tenderOffer.offerPrice) / 100f)
                        stringFormatOfferPriceFloatFloat = java.lang.String.format(java.util.Locale.US, "%.2f", float_);
                    } catch (java.lang.NumberFormatException e) {
                        // A non-numeric or empty offerPrice, such as "" or "N/A", makes parseFloat
                        // throw; the price text then gets null and the other five texts are still
                        // set.
                        stringFormatOfferPriceFloatFloat = null;
                    }
                }
        }
        // Same mask as the block above, so the six setText calls run exactly when the values were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text goes through BindingAdapters.setText; the price uses the formatted string
            // and the others use the raw model fields.
            BindingAdapters.setText(this.label1, tenderOfferSymbol);
            BindingAdapters.setText(this.label6, tenderOfferStatus);
            BindingAdapters.setText(this.label8, stringFormatOfferPriceFloatFloat);
            BindingAdapters.setText(this.label3, tenderOfferOpenDate);
            BindingAdapters.setText(this.label7, tenderOfferMoney);
            BindingAdapters.setText(this.tvOfferType, tenderOfferType);
        }
    }
    // bit 0: tenderOffer changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
