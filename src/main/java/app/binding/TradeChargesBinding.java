/*
 * Binds a ScripPosition model to six text views under a LinearLayout root: token, bid, ask, high,
 * low and symbol. setModel stores the model and sets dirty bit 1, and invalidateAll replaces the
 * flags with bit 2. executeBindings takes and clears the flags under the lock, then on either bit
 * reads the model's fields, formats the four prices to two digits and pushes all six strings
 * through BindingAdapters.setText. setVariable passes variable id 14 to setModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

import adapters.BindingAdapters;
import app.core.AppUtils;
import app.model.ScripPosition;

public final class TradeChargesBinding extends SummaryTextBinding {
    /**
     * Bit 1 means the model changed and bit 2 means a full refresh was requested. executeBindings
     * reacts to either bit through the mask 3.
     */
    public long dirtyFlags;

    public TradeChargesBinding(DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings fills all seven slots from the views' layout tags: the
        // root at 0 and the six texts at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private TradeChargesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Texts go in as slots 2, 3, 6, 4, 5, 1, the order the SummaryTextBinding constructor
        // expects.
        super(bindingComponent, root, (CustomTextView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[6], (CustomTextView) bindings[4], (CustomTextView) bindings[5], (CustomTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Each text carried a binding tag used during mapping, and that tag is cleared after
        // mapping.
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        this.fifthText.setTag((Object) null);
        this.sixthText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(ScripPosition Model) {
        // The model is written outside the lock. Only the flag update is synchronized.
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of property id 14, the same id setVariable routes to this method.
        notifyPropertyChanged(14);
        // Schedules executeBindings, which then sees bit 1.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String lTP;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        long token;
        float lowPrice;
        float askPrice;
        float highPrice;
        float bidPrice;
        synchronized (this) {
            // The flags are copied and reset together under the lock. A setModel call that arrives
            // during the bind sets a fresh bit and causes another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScripPosition scripPosition = this.model;
        long dirtyFlags = j;
        String name = null;
        // Runs when either bit is set. For example, after invalidateAll dirtyFlags is 2, and 2 & 3
        // = 2, which is nonzero.
        if ((dirtyFlags & 3) != 0) {
            if (scripPosition != null) {
                token = scripPosition.token;
            } else {
                // A null model still binds: the token becomes 0, so firstText shows "0".
                token = 0;
            }
            lTP = String.valueOf(token);
            if (scripPosition != null) {
                name = scripPosition.symbol;
            }
            if (scripPosition != null) {
                lowPrice = scripPosition.lowPrice;
            } else {
                // With no model, each price falls back to 0.0f before formatting.
                lowPrice = 0.0f;
            }
            if (scripPosition != null) {
                askPrice = scripPosition.askPrice;
            } else {
                askPrice = 0.0f;
            }
            if (scripPosition != null) {
                highPrice = scripPosition.highPrice;
            } else {
                highPrice = 0.0f;
            }
            if (scripPosition != null) {
                bidPrice = scripPosition.bidPrice;
            } else {
                bidPrice = 0.0f;
            }
            // Each price is formatted to two digits. low goes to fifthText, ask to thirdText, high
            // to fourthText, and bid to secondText.
            str = AppUtils.formatFloatDigits(lowPrice, 2);
            str2 = AppUtils.formatFloatDigits(askPrice, 2);
            str3 = AppUtils.formatFloatDigits(highPrice, 2);
            str4 = AppUtils.formatFloatDigits(bidPrice, 2);
            String str6 = name;
            str5 = lTP;
            // After this swap lTP holds the symbol and str5 holds the token string. So a model
            // with token 500 puts "500" on firstText and its symbol on sixthText.
            lTP = str6;
        } else {
            // Nothing is dirty, so every string stays null. The check below then skips all setText
            // calls.
            lTP = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        // j and dirtyFlags hold the same value, so this test matches the one above.
        if ((j & 3) != 0) {
            BindingAdapters.setText(this.firstText, str5);
            BindingAdapters.setText(this.secondText, str4);
            BindingAdapters.setText(this.thirdText, str2);
            BindingAdapters.setText(this.fourthText, str3);
            BindingAdapters.setText(this.fifthText, str);
            BindingAdapters.setText(this.sixthText, lTP);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with 2. Both pass the mask 3, so the next bind still
            // reads the current model.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted, and the variable must be a ScripPosition or null, or the cast
        // throws. Every other id returns false.
        if (14 == variableId) {
            setModel((ScripPosition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed field by field, so only setModel or invalidateAll cause a
        // rebind.
        return false;
    }
}
