/*
 * Reacts to a scrip picked in the scrip-wise portfolio list. It stops the owner's feed task, then
 * opens the order dialog for that scrip with a RefreshAfterDialogListener, which restarts the feed
 * on confirm. A null scrip leaves the feed running and only shows a long renamed-or-expired toast.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.widget.Toast;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;

import portfolio.ui.ScripPortfolioAdapter;
import app.core.AppUtils;
import app.trading.dialog.OrderDialogLauncher;

public final class ScripSelectionCallback implements ScripPortfolioAdapter.ScripSelectionListener {

    public final PortfolioScripWiseFragment owner;

    public ScripSelectionCallback(PortfolioScripWiseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScripSelected(CashScripInfo scrip) {
        if (scrip != null) {
            owner.stopFeedTask();

            OrderDialogLauncher.getInstance().showOrderDialog(owner.getActivity(), owner.getActivity().getSupportFragmentManager(),
                    scrip, "", new RefreshAfterDialogListener(this), null);
        } else {
            AppUtils.getInstance().showToast(owner.getActivity(), Toast.LENGTH_LONG, owner.getString(R.string.renamed_or_expired_scrip));
        }
    }
}
