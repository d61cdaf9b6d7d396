/*
 * Resets the fragment's editPosition to -1 whenever the dialog is dismissed, however it was
 * closed.
 */
package app.marketwatch2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MarketWatchFragment fragment;

    public DismissListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.fragment.editPosition = -1;
    }
}
