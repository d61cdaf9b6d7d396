package app.marketwatch2;

import app.dialog.DialogManager;

/**
 * Same action as DialogActionListener: opens dialog 11 for the fragment.
 */
public final class DialogActionListenerSecond implements DialogManager.OnActionListener {
    public final MarketWatchFragment fragment;

    public DialogActionListenerSecond(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onAction() {
        DialogManager.getInstance(fragment.getActivity()).showDialog(fragment.getActivity(), (short) 11, fragment);
    }
}
