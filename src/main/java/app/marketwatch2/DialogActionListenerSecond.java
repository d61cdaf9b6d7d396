/*
 * Same as DialogActionListener: once a DialogManager dialog completes, shows the create-watchlist
 * dialog with code 11 and the fragment as the receiver.
 */
package app.marketwatch2;

import app.dialog.DialogManager;

public final class DialogActionListenerSecond implements DialogManager.DismissCallback {
    public final MarketWatchFragment fragment;

    public DialogActionListenerSecond(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onComplete() {
        DialogManager.getInstance(fragment.getActivity()).showCreateWatchlistDialog(fragment.getActivity(), (short) 11, fragment);
    }
}
