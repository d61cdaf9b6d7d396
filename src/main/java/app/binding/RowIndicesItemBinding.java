/*
 * Binds one index row, a title and three text fields, from a ScripItem view model. setViewModel
 * stores the item and sets bit 0x1. executeBindings takes and clears the bits, reads the item's
 * label, formatted value, scrip, min value and price, and builds the amount and percent text with
 * NetworkUtils. It then writes the four texts through BindingAdapters.setTextValue.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextView;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.resources2.ScripItem;

import ipo.ui.StringHelper;

import adapters.BindingAdapters;
import util.ParamReader;
import network.NetworkUtils;

public final class RowIndicesItemBinding extends TextFieldsBinding {
    public long dirtyFlags = -1;
    /**
     * The title view is held here; the superclass holds the other three texts.
     */
    public final FontTextView titleView;

    public RowIndicesItemBinding(DataBindingComponent component, View root) {
        // All five slots come from binding tags; there is no id map.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private RowIndicesItemBinding(DataBindingComponent component, View root, Object[] raw) {
        // Slots 3, 1 and 4 go to the superclass in its constructor order; slot 2 is kept as
        // titleView below.
        super(component, root,
                (FontTextView) raw[3],
                 (FontTextView) raw[1],(FontTextView) raw[4]);
        ((LinearLayout) raw[0]).setTag(null);
        this.titleView = (FontTextView) raw[2];
        this.titleView.setTag(null);
        this.firstText.setTag(null);
       this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, notifies property id 25 (the id setVariable
     * accepts) and schedules a rebind.
     */
    @Override
    public final void setViewModel(ScripItem bean) {
        this.mViewModel = bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String value1 = null;
        String value2 = null;
        String value3 = null;
        String label = null;
        ScripItem viewModel = this.mViewModel;
        Exchanges exchanges = null;

        // The bits are copied and zeroed under the lock, so a setViewModel call during this pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1 (new item) or 0x2 (invalidateAll) recomputes all four texts from the current view
        // model.
        if ((dirtyFlags & 0x3L) != 0) {
            float minValue = 0.0F;
            float price = 0.0F;
            IScrip scrip = null;
            String formattedValue = null;
            // With a null view model, every input stays 0 or null, yet the amount and percent are
            // still formatted from those zeros.
            if (viewModel != null) {
                minValue = viewModel.minValue;
                scrip = viewModel.scrip;
                formattedValue = viewModel.formatValue();
                price = viewModel.price;
                label = viewModel.label;
            }
            // Without a scrip the exchange stays null, and the exchange value passed to
            // formatAmount falls back to 0.
            if (scrip != null) {
                exchanges = scrip.getExchange();
                value3 = scrip.getInstrumentName();
            }
            value2 = String.valueOf(formattedValue);
            // The percent uses minValue and price; the amount below uses the same pair plus the
            // exchange value.
            String percent = NetworkUtils.formatPercent(minValue, price);
            // Amount followed by the percentage change in brackets.
            value1 = String.valueOf(StringHelper.concat(ParamReader.appendChar(ParamReader.appendChar(
                    NetworkUtils.formatAmount(minValue, price, exchanges != null ? exchanges.getValue() : 0),
                    ' '), '(').toString(), percent) + ")");
        }
        // titleView gets the label, firstText the formatted value, secondText the instrument name,
        // and thirdText the amount with the percent.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTextValue(this.titleView, label);
            BindingAdapters.setTextValue(this.firstText, value2);
            BindingAdapters.setTextValue(this.secondText, value3);
            BindingAdapters.setTextValue(this.thirdText, value1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the bits with 0x2, which executeBindings treats like a new view model, and
     * schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 25 is accepted, and the value must be a ScripItem or the cast throws; other ids
     * return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            setViewModel((ScripItem) variable);
            return true;
        }
        return false;
    }

    /**
     * Field changes never mark anything dirty here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
