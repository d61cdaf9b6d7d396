/*
 * Opens the order dialog for the tapped row's scrip. It uses the owning fragment's activity and
 * support fragment manager, an empty string, a do-nothing dismiss callback and a null last
 * argument.
 */
package marketdepth;

import android.view.View;

import app.trading.dialog.OrderDialogLauncher;

import com.renbevel.genericmodule.feedInfo.FeedList;

public final class ScripActionClickListener implements View.OnClickListener {
    public final FeedList feedItem;
    public final FutureQuoteFragment.ScripAdapter parentHolder;

    public ScripActionClickListener(final FutureQuoteFragment.ScripAdapter parent, final FeedList item) {
        this.parentHolder = parent;
        this.feedItem = item;
    }

    @Override
    public void onClick(final View v) {
        // The fragment's activity is read twice, so the fragment must be attached when the row is
        // tapped.
        final OrderDialogLauncher launcher = OrderDialogLauncher.getInstance();
        launcher.showOrderDialog(
                parentHolder.fragment.getActivity(),
                parentHolder.fragment.getActivity().getSupportFragmentManager(),
                feedItem.scrip,
                "",
                new NoOpDismissCallback(),
                null);
    }
}
