/*
 * Shows a TenderOfferModel's trading symbol and description in two text views of a card. The model
 * arrives through setVariable with id 27, which stores it, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags and, if either bit is
 * set, writes both strings through BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

import adapters.BindingAdapters;

public final class TenderOfferBinding2 extends TenderOfferBinding5 {
    /**
     * Ids map to slots 3–6; slots 0–2 are the card and two text views with binding expressions,
     * found by their binding tags, and the array of 7 covers index 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvStartDate, 3);
        sViewsWithIds.put(R.id.tvEndDate, 4);
        sViewsWithIds.put(R.id.tvIsEligible, 5);
        sViewsWithIds.put(R.id.btnApply, 6);
    }

    public TenderOfferBinding2(DataBindingComponent bindingComponent,
                               View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private TenderOfferBinding2(DataBindingComponent bindingComponent,
                                View view,
                                Object[] allBindings) {
        // TenderOfferBinding5 takes the root view first and the binding component last, unlike the
        // other bindings here; the card, title and value views come from slots 0, 1 and 2.
        super(view,
                (CardView) allBindings[0],
                (CustomTextView) allBindings[1],
                (CustomTextView) allBindings[2],
                bindingComponent);

        this.cardView.setTag(null);

        this.titleView.setTag(null);

        this.valueView.setTag(null);

        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int object,
                                       Object localFieldId,
                                       int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object variable) {
        boolean varSet = false;

        // Only id 27 returns true; any other id leaves the model unchanged, and a value of another
        // type throws ClassCastException.
        if ((27 == variableId)) {
            this.tenderOffer = ((TenderOfferModel) variable);

            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(27);

            super.requestRebind();

            varSet = true;
        }

        return varSet;
    }

    @Override
    public final void executeBindings() {
        String tradingSymbol = null;

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final TenderOfferModel item = this.tenderOffer;

        String description = null;

        // With no model set, both strings stay null, and null is what setText receives for both
        // views.
        if (((dirtyFlags & 3L) != 0) && item != null) {
            description = item.description;
            tradingSymbol = item.tradingSymbol;
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setText(titleView, tradingSymbol);
            BindingAdapters.setText(valueView, description);
        }
    }
}
