/*
 * Handles a tap on the put side of an option chain row. Outside action mode it resolves the put
 * contract and reports it to the adapter's listener. In action mode it forwards the tap to the
 * row's put icon, so the tap toggles the selection instead.
 */
package optionchain;

import android.view.View;

import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import marketdepth.OptionChainCallbacks;

public final class PutClickListener implements View.OnClickListener {

    public final OptionListModel model;
    public final OptionChainAdapter fragment;
    public final OptionChainAdapter.ViewHolder holder;

    public PutClickListener(OptionChainAdapter fragment, OptionListModel model, OptionChainAdapter.ViewHolder holder){
        this.fragment = fragment;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (!this.fragment.actionsVisible) {

            try {

                // The put leg's series and token identify the contract, and the row symbol is
                // parsed as the strike. Any lookup, cast or parse exception ends the tap with no
                // callback.
                IScrip iScrip = ScripQueries.getInstance().getScripInfo(this.fragment.context, model.put.series, model.put.token);

                ((DerivativesScripInfo) iScrip).strikePrice = Float.parseFloat(model.symbol);

                OptionChainCallbacks callbacks = (OptionChainCallbacks) this.fragment.listener;
                if (callbacks != null)
                    callbacks.onScripClicked(iScrip);
            } catch (Exception e) {
            }
        }
        else
            this.holder.binding.putIcon.performClick();
    }
}
