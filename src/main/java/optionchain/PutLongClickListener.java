/*
 * On a long press, passes an exchange id to the adapter listener as the basket selection and
 * returns true, so the press counts as handled.
 */
package optionchain;

import android.view.View;

import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import marketdepth.OptionChainCallbacks;

public final class PutLongClickListener implements View.OnLongClickListener {

    public final OptionListModel model;
    public final OptionChainAdapter fragment;

    public PutLongClickListener(OptionChainAdapter fragment, OptionListModel model){
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View v) {
        try {
            // The exchange id is read from the call leg's series and is paired with the put's
            // token for the lookup.
            int intExchangeID1 = this.model.call.series;

            // The lookup and strike parse sit in their own try, so if they fail the basket
            // callback below still runs.
            try {
                IScrip iScrip1 = ScripQueries.getInstance().getScripInfo(this.fragment.context, intExchangeID1, this.model.put.token);

                ((DerivativesScripInfo) iScrip1).strikePrice = Float.parseFloat(this.model.symbol);
            } catch (Exception e) {
            }

            OptionChainCallbacks callbacks = (OptionChainCallbacks) this.fragment.listener;
            if (callbacks != null)
                callbacks.onBasketSelected(intExchangeID1);
        } catch (Exception e) {
        }

        // Returning true consumes the long press even when an exception was caught.
        return true;
    }
}
