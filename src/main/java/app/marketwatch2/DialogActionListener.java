package app.marketwatch2;

import app.dialog.DialogManager;

/**
 * Opens dialog 11 for the fragment when its action runs.
 */
public final class DialogActionListener implements DialogManager.OnActionListener {
    public final MarketWatchFragment fragment;

    public DialogActionListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onAction() {
        DialogManager.getInstance(fragment.getActivity()).showDialog(fragment.getActivity(), (short) 11, fragment);
    }
}
