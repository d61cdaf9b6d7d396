/*
 * Binds one ScripHolding to five text views: the token, ask price, bid price with a percent sign,
 * last traded price and scrip symbol. Calling setVariable with id 14, or setViewModel directly,
 * stores the holding and sets bit 0x1, while invalidateAll sets 0x2. Either bit makes
 * executeBindings read the holding and format the prices with AppUtils.formatFloatDigits to two
 * digits. It then writes all five texts through BindingAdapters.setText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.core.AppUtils;
import app.model.ScripHolding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SummaryItemBinding extends AbstractTextBinding  {

    public long dirtyFlags = -1L;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes and no id map, so all six slots are filled from binding tags in
        // the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root,
                6, null, null));
    }

    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The five text views come from slots 1 to 5, in an order set by the superclass
        // parameters; slot 0 is the root LinearLayout.
        super(bindingComponent, root, (CustomTextView) binds[2], (CustomTextView) binds[5], (CustomTextView) binds[3],
                (CustomTextView) binds[4], (CustomTextView) binds[1]);

        ((LinearLayout) binds[0]).setTag(null);
        // The binding tags are cleared on the root and on each bound text view once they have been
        // mapped.
        this.titleView.setTag(null);
        this.exchangeView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation. executeBindings tests the mask 0x3, so it handles
            // this bit the same way as a new view model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the variable id for viewModel; any other id is refused by returning false.
        if (14 == variableId) {
            setViewModel((ScripHolding) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScripHolding viewModel) {
        // The field is stored outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers that property 14 changed, then schedules a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTokenString = null;
        float viewModelAskPrice = 0;
        String textUtilFormatFloatViewModelAskPrice = null;
        String textUtilFormatFloatViewModelLastTradedPrice = null;
        String viewModelScripSymbol = null;
        float viewModelLastTradedPrice = 0;
        float viewModelBidPrice = 0;
        String textUtilFormatFloatViewModelBidPrice = null;
        long viewModelToken = 0;
        String stringValueOfTextUtilFormatFloatViewModelBidPrice = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on the same holding even if setViewModel
        // runs meanwhile.
        ScripHolding viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null holding the locals keep their defaults: the token text becomes "0", the
            // prices are formatted from 0, and the symbol text is null.
            if (viewModel != null) {
                // read viewModel.token
                viewModelToken = viewModel.token;
                // read viewModel.askPrice
                viewModelAskPrice = viewModel.askPrice;
                // read viewModel.scripSymbol
                viewModelScripSymbol = viewModel.scripSymbol;
                // read viewModel.lastTradedPrice
                viewModelLastTradedPrice = viewModel.lastTradedPrice;
                // read viewModel.bidPrice
                viewModelBidPrice = viewModel.bidPrice;
            }


            // read String.valueOf(viewModel.token)
            viewModelTokenString = String.valueOf(viewModelToken);
            // read AppUtils.formatFloatDigits(viewModel.askPrice, 2)
            textUtilFormatFloatViewModelAskPrice = AppUtils.formatFloatDigits(viewModelAskPrice, 2);
            // read AppUtils.formatFloatDigits(viewModel.lastTradedPrice, 2)
            textUtilFormatFloatViewModelLastTradedPrice = AppUtils.formatFloatDigits(viewModelLastTradedPrice, 2);
            // read AppUtils.formatFloatDigits(viewModel.bidPrice, 2)
            textUtilFormatFloatViewModelBidPrice = AppUtils.formatFloatDigits(viewModelBidPrice, 2);

            // read String.valueOf(AppUtils.formatFloatDigits(viewModel.bidPrice, 2) + "%")
            stringValueOfTextUtilFormatFloatViewModelBidPrice = String.valueOf(textUtilFormatFloatViewModelBidPrice + "%");
        }
        // This uses the same mask as the block above, so the texts are written exactly when they
        // were recomputed. For example, after setViewModel dirtyFlags is 0x1, 0x1 & 0x3 is 0x1,
        // and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.titleView, viewModelTokenString);
            BindingAdapters.setText(this.exchangeView, textUtilFormatFloatViewModelAskPrice);
            // The percent sign is appended to the formatted bid price; if formatFloatDigits
            // returned null, string concatenation would produce "null%".
            BindingAdapters.setText(this.priceView, stringValueOfTextUtilFormatFloatViewModelBidPrice);
            BindingAdapters.setText(this.dateView, textUtilFormatFloatViewModelLastTradedPrice);
            BindingAdapters.setText(this.statusView, viewModelScripSymbol);
        }
    }
}
