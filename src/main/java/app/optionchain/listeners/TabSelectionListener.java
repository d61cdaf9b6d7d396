/*
 * Handles a tap on a filter tab: the tab is centered, and when a helper is set the option chain
 * fragment switches to the filter at that position. The fragment's filter text and index, both
 * labels, the sort header and footer and the adapter's sort mode are set from that filter. The
 * list is then scrolled toward a strike.
 */
package app.optionchain.listeners;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.optionchain.OptionChainActivity;

import footer.FooterAdapter;

import marketdepth.OptionChainFragment;
import marketdepth.OptionChainSelectionListener;

import optionchain.OptionChainAdapter;

public final class TabSelectionListener implements FooterAdapter.OnItemSelectedListener
{
    public final OptionChainActivity activity;
    public final FooterAdapter selector;
    public final LinearLayoutManager layoutManager;

    public TabSelectionListener(OptionChainActivity activity,
                                FooterAdapter selector,
                                LinearLayoutManager layoutManager)
    {
        this.activity = activity;
        this.selector = selector;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onItemSelected(int position)
    {
        // Centering runs even when no helper is set.
        selector.scrollToCenter(layoutManager, position);
        if (activity.optionChainHelper != null)
        {
            // The helper is assumed to be an OptionChainSelectionListener, and its owner is the
            // fragment updated below.
            OptionChainSelectionListener listener = (OptionChainSelectionListener) activity.optionChainHelper;
            OptionChainFragment fragment = listener.owner;
            // filterOptions is indexed outside the try block, so position must be within that
            // list's size.
            fragment.selectedFilter = fragment.filterOptions.get(position);
            fragment.selectedFilterIndex = position;
            fragment.filterLabel.setText(fragment.selectedFilter);
            fragment.selectedFilterText.setText(fragment.selectedFilter);
            // Tab index 4 hides both the sort header and the sort footer; any other index shows
            // them.
            fragment.binding.sortHeader.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
            fragment.binding.sortFooter.setVisibility(position != 4 ? View.VISIBLE : View.GONE);
            OptionChainAdapter adapter = fragment.optionAdapter;
            if (adapter != null)
            {
                Context context = fragment.getContext();
                String tab = fragment.selectedFilter;
                // The adapter gets the fragment's context and the filter text as its sort mode,
                // then redraws every row.
                adapter.context = context;
                adapter.sortMode = tab;
                adapter.notifyDataSetChanged();
            }
            try
            {
                // Needs at least two strike quotes; the second one's price picks the scroll target.
                fragment.optionListView.scrollToPosition(OptionChainFragment.findStrikePosition(fragment, fragment.strikeQuotes.get(1).price));
            }
            catch (Exception e)
            {
                // scrolling is best effort; the list may not be populated yet
            }
        }
    }
}
