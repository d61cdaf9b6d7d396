/*
 * When a DialogManager dialog completes, opens the create-watchlist dialog on the fragment's
 * activity with code 11 and the fragment as the receiver.
 */
package app.marketwatch2;

import app.dialog.DialogManager;

public final class DialogActionListener implements DialogManager.DismissCallback {
    public final MarketWatchFragment fragment;

    public DialogActionListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onComplete() {
        DialogManager.getInstance(fragment.getActivity()).showCreateWatchlistDialog(fragment.getActivity(), (short) 11, fragment);
    }
}
