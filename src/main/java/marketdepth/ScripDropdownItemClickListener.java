/*
 * Applies a choice from the filter popup to OptionChainFragment. It stores the chosen string,
 * shows it in both labels, hands it to the option adapter as its sortMode, and closes the popup.
 */
package marketdepth;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import optionchain.OptionChainAdapter;

public final class ScripDropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final OptionChainFragment scripFragment;

    public ScripDropdownItemClickListener(OptionChainFragment optionChainFragment) {
        this.scripFragment = optionChainFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes quoteAdapter.items directly, so the dropdown must be backed by that
        // same list.
        this.scripFragment.selectedFilter = (String) this.scripFragment.quoteAdapter.items.get(position);
        this.scripFragment.quoteAdapter.selectedPosition = position;
        this.scripFragment.filterLabel.setText(this.scripFragment.selectedFilter);
        this.scripFragment.selectedFilterText.setText(this.scripFragment.selectedFilter);
        // With no option adapter yet, the labels still change and the popup still closes; only the
        // list refresh is skipped.
        OptionChainAdapter optionAdapter = this.scripFragment.optionAdapter;
        if (optionAdapter != null) {
            Context context = this.scripFragment.getContext();
            String filter = this.scripFragment.selectedFilter;
            // Context and sortMode are set before notifyDataSetChanged so that the rebind sees the
            // new filter.
            optionAdapter.context = context;
            optionAdapter.sortMode = filter;
            optionAdapter.notifyDataSetChanged();
        }
        this.scripFragment.menuPopup.dismiss();
    }
}
