/*
 * Handles a tap on one row of the futures quote list. It stops the owning fragment's polling and
 * builds a detail dialog whose arguments carry the tapped scrip paired with a second scrip. It
 * then shows the dialog through the fragment's child fragment manager. The fragment is set as the
 * dialog's dismiss listener, so it is notified when the dialog closes. Only a tap on the first row
 * also adds a near-and-far string built from the fragment's list snapshot.
 */
package marketdepth;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.scripmaster.ScripQueries;

import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;

public final class FeedItemClickListener implements View.OnClickListener {
    /**
     * Row position captured when the listener is made; only position 0 adds the nearAndFarScrips
     * argument.
     */
    public final int position;
    public final FeedList feedItem;
    public final FutureQuoteFragment.ScripAdapter parentHolder;

    public FeedItemClickListener(final FutureQuoteFragment.ScripAdapter parent, final FeedList item, final int index) {
        this.parentHolder = parent;
        this.feedItem = item;
        this.position = index;
    }

    @Override
    public void onClick(final View v) {
        final FutureQuoteFragment owner = parentHolder.fragment;
        final IScrip scripData = feedItem.scrip;
        final ArrayList<FeedList> snapshot = owner.scrips;
        final int itemIndex = position;
        // Polling is halted before the dialog opens; the owner is registered below as dismiss
        // listener to hear when it closes.
        owner.stopPolling();
        final QuoteDetailDialog detailDialog = new QuoteDetailDialog();
        detailDialog.dismissListener = owner;
        final Bundle args = new Bundle();
        final Parcelable[] scripPair = new Parcelable[2];
        scripPair[0] = scripData;

        // The second slot prefers the fragment's secondary scrip; otherwise the cash-exchange
        // scrip with the primary's trading symbol is looked up, and a null lookup falls back to
        // the primary scrip itself.
        if (owner.secondaryScrip != null) {
            scripPair[1] = owner.secondaryScrip;
        } else {
            final ScripQueries queries = ScripQueries.getInstance();
            IScrip fetched = queries.getScripInfo3(
                    owner.getActivity(),
                    Exchanges.getCashExchangeValue(owner.primaryScrip.getExchange()).getValue(),
                    owner.primaryScrip.getTradingSymbol());
            scripPair[1] = fetched != null ? fetched : owner.primaryScrip;
        }

        args.putParcelableArray("ISCRIP_OBJECT_ARRAY", scripPair);

        // With at least three rows, the string joins the exchange number and getLotSize() value of
        // row 1 and of the last row, split by a comma; e.g. exchange number 2 with 500 and 2 with
        // 900 give "2500,2900". Any failure just leaves the argument out.
        if (itemIndex == 0 && snapshot != null) {
            try {
                if (snapshot.size() >= 3) {
                    final StringBuilder rangeBuilder = new StringBuilder();
                    rangeBuilder.append(Exchanges.getExchangeNumber(snapshot.get(1).scrip.getExchange().toString()));
                    rangeBuilder.append(snapshot.get(1).scrip.getLotSize());
                    rangeBuilder.append(",");
                    rangeBuilder.append(Exchanges.getExchangeNumber(snapshot.get(snapshot.size() - 1).scrip.getExchange().toString()));
                    rangeBuilder.append(snapshot.get(snapshot.size() - 1).scrip.getLotSize());
                    args.putString("nearAndFarScrips", rangeBuilder.toString());
                }
            } catch (final Exception ignored) {
            }
        }

        detailDialog.setArguments(args);
        final FragmentManager fm = owner.getChildFragmentManager();
        final androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
        // A dialog already shown under the tag "Dialog" is removed in the same transaction, so
        // this manager holds at most one such dialog.
        final Fragment existing = fm.findFragmentByTag("Dialog");
        if (existing != null) {
            tx.remove(existing);
        }
        detailDialog.show(tx, "Dialog");
    }
}
