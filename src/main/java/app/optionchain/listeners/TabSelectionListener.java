package app.optionchain.listeners;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.optionchain.OptionChainActivity;

import footer.FooterAdapter;

import marketdepth.OptionChainFragment;
import marketdepth.OptionChainSelectionListener;

import optionchain.OptionChainAdapter;

/**
 * Applies a footer tab pick to the tab strip and, when a helper exists, to the option chain
 * fragment.
 */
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
        selector.scrollToCenter(layoutManager, position);
        // Without a helper only the strip scrolls, and the fragment state stays as it was.
        if (activity.optionChainHelper != null)
        {
            OptionChainSelectionListener listener = (OptionChainSelectionListener) activity.optionChainHelper;
            OptionChainFragment fragment = listener.fragment;
            // items must hold a String at this position, or the cast fails.
            fragment.selectedTab = (String) fragment.tabData.items.get(position);
            fragment.tabData.selectedIndex = position;
            fragment.tabLabel.setText(fragment.selectedTab);
            fragment.chartTabLabel.setText(fragment.selectedTab);
            // Position 4 shows lastTabColumnHeader instead of defaultColumnHeader, so exactly one
            // of the two is visible.
            fragment.binding.defaultColumnHeader.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
            fragment.binding.lastTabColumnHeader.setVisibility(position != 4 ? View.VISIBLE : View.GONE);
            OptionChainAdapter adapter = fragment.adapter;
            if (adapter != null)
            {
                Context context = fragment.getContext();
                String tab = fragment.selectedTab;
                // Context and tab are set before the rebind so every row draws with the new tab.
                adapter.context = context;
                adapter.selectedTab = tab;
                adapter.notifyDataSetChanged();
            }
            try
            {
                // Needs at least two strikeItems; the value of the second picks the scroll target.
                fragment.recyclerView.i0(OptionChainFragment.findScrollPosition(fragment, fragment.strikeItems.get(1).getValue()));
            }
            catch (Exception e)
            {
                // scrolling is best effort; the list may not be populated yet
            }
        }
    }
}
