/*
 * When the order dialog confirms, resumes quote updates through refresh(false). That re-subscribes
 * if possible and otherwise restarts polling.
 */
package app.market.screen;

import app.trading.dialog.OrderDialogLauncher.DialogCallback;

public final class RefreshOnCloseCallback implements DialogCallback {
    public final MarketScreenPresenter presenter;
    public RefreshOnCloseCallback(MarketScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onConfirm() {
        presenter.refresh(false);
    }
}
