/*
 * Receives replies to the market depth request sent by the fragment's refresh task. A code-100
 * reply is parsed into a fresh ChartDataSet of quantity and amount entries and passed to
 * IscripDepthFragment.updateDepthViews; a code-301 reply resets those views to zeros. Every path,
 * errors included, clears the fragment's fetching flag so the next scheduled run can send again.
 */
package marketdepth;

import app.core.SkRequestSender;
import market.chart.AmountEntry;
import market.chart.ChartDataSet;
import market.chart.QuantityEntry;
import app.core2.ErrorLogger;
import app.io.ByteReader;

import java.util.ArrayList;

public final class DepthResponseListener implements SkRequestSender.ResponseListener {

    public final IscripDepthFragment fragment;

    public DepthResponseListener(IscripDepthFragment ref) {
        this.fragment = ref;
    }

    @Override
    public final void onError(String s) {
        fragment.fetching = false;
    }

    @Override
    public final void onData(int requestCode, byte[] data) {
        try {
            if (requestCode == 100) {
                ByteReader reader = new ByteReader(data);
                // The two leading ints are read only to move past them; their values are not used.
                reader.readInt();
                reader.readInt();

                // depthData is replaced before parsing starts, so a reply that fails part way
                // leaves an empty ChartDataSet in the fragment.
                fragment.depthData = new ChartDataSet();

                ArrayList<QuantityEntry> quantityEntries = new ArrayList<>();
                ArrayList<AmountEntry> amountEntries = new ArrayList<>();
                long startTime = reader.readLong();
                long endTime = reader.readLong();
                long timeStep = reader.readLong() / 1000;
                final int dataCount = reader.readInt();
                // The first half of the entries are quantity entries, the rest amount entries
                final int quantityCount = dataCount / 2;
                // With an odd count the extra entry goes to the amount side: for dataCount 11,
                // quantityCount is 5 and the second loop reads indices 5 to 10, six entries.
                final int IStartIndex = quantityCount;
                for (int i = 0; i < quantityCount; i++) {
                    reader.skip();
                    // Each entry reads its own fields from the reader after the skip; the Exchange
                    // parameter is cast to Short, so requestParams must hold it as a Short.
                    quantityEntries.add(new QuantityEntry(reader, (Short) fragment.requestParams.get("Exchange")));
                }
                for (int i = IStartIndex; i < dataCount; i++) {
                    reader.skip();
                    amountEntries.add(new AmountEntry(reader, (Short) fragment.requestParams.get("Exchange")));
                }

                fragment.depthData.startTime = startTime;
                fragment.depthData.endTime = endTime;
                fragment.depthData.timeStep = timeStep;
                fragment.depthData.quantityEntries = quantityEntries;
                fragment.depthData.amountEntries = amountEntries;

                IscripDepthFragment.updateDepthViews(fragment, fragment.depthData);
            }
            if (requestCode == 301) {
                IscripDepthFragment.updateDepthViews(fragment, null);
            }
            // If parsing throws, this line is skipped and the catch below clears the flag instead.
            fragment.fetching = false;
        } catch (Exception ex) {
            new ErrorLogger(fragment.getActivity()).log("onSucess", "Error", ex, "FragmentMarketDepth");
            fragment.fetching = false;
        }
    }

}
