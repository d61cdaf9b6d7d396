/*
 * On a long press, passes the call leg's series to the adapter listener as the basket exchange id
 * and returns true, so the press counts as handled.
 */
package optionchain;

import android.view.View;

import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import marketdepth.OptionChainCallbacks;

public final class CallLongClickListener implements View.OnLongClickListener {

    public final OptionListModel model;
    public final OptionChainAdapter fragment;

    public CallLongClickListener(OptionChainAdapter fragment, OptionListModel model){
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View v) {

        try {
            int intExchangeID = this.model.call.series;

            // The lookup and strike parse sit in their own try, so if they fail the basket
            // callback below still runs.
            try {
                IScrip iScrip = ScripQueries.getInstance().getScripInfo(this.fragment.context, intExchangeID, this.model.call.token);

                ((DerivativesScripInfo) iScrip).strikePrice = Float.parseFloat(this.model.symbol);
            } catch (Exception e) {
            }

            OptionChainCallbacks callbacks = (OptionChainCallbacks) this.fragment.listener;
            if (callbacks != null)
                callbacks.onBasketSelected(intExchangeID);
        } catch (Exception e) {
        }

        // Returning true consumes the long press even when an exception was caught.
        return true;
    }
}
