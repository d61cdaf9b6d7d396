/*
 * Handles taps on the confirm button of the order confirmation screen. The button is disabled
 * first, so repeated taps cannot start a second check. When the device is online, a progress
 * indicator is shown and the exchange status is requested with the fragment as the listener. When
 * offline, the button is re-enabled at once and a no-network alert is shown.
 */
package app.order.chart;

import android.view.View;

import app.core.AppUtils;

import network.NetworkUtils;

import app.dialog.DialogManager;

import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;

public final class ConfirmClickListener implements View.OnClickListener {

    public final OrderConfirmationFragment fragment;

    public ConfirmClickListener(final OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.binding.actionButton.setClickable(false);
        fragment.binding.actionButton.setEnabled(false);

        final OrderConfirmationFragment fragment = this.fragment;
        if (NetworkUtils.isOnline(fragment.getActivity())) {
            AppUtils.getInstance().showProgress(fragment.getActivity(), false, null);
            MarketStatusFetcher.getInstance(fragment.getActivity()).checkExchangeStatus(fragment.order.getScrip().getExchange(), true, fragment);
        } else {
            fragment.binding.actionButton.setEnabled(true);
            fragment.binding.actionButton.setClickable(true);
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
        }
    }
}
