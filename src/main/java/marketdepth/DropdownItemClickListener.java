/*
 * Applies a choice from the option chain's filter popup: it closes the popup, records and shows
 * the new filter, shows or hides the sort header and footer, re-sorts the option list through its
 * adapter and scrolls back to the strike position.
 */
package marketdepth;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final OptionChainFragment dropdown;

    public DropdownItemClickListener(final OptionChainFragment ref) {
        this.dropdown = ref;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // Dismissed first so the popup closes even when the same entry is picked again.
        this.dropdown.selectedFilterPopup.dismiss();

        // No change, just close the dropdown
        if (this.dropdown.selectedFilterIndex == pos) {
            return;
        }

        this.dropdown.selectedFilterIndex = pos;

        this.dropdown.filterAdapter.setSelectedPosition(pos);

        this.dropdown.selectedFilter = this.dropdown.filterOptions.get(pos);

        this.dropdown.filterLabel.setText(this.dropdown.selectedFilter);
        this.dropdown.selectedFilterText.setText(this.dropdown.selectedFilter);

        // Position 4 hides both sort bars; every other position shows them.
        boolean hideSort = pos == 4;

        this.dropdown.binding.sortHeader.setVisibility(
                hideSort ? View.GONE : View.VISIBLE
        );

        this.dropdown.binding.sortFooter.setVisibility(
                hideSort ? View.GONE : View.VISIBLE
        );

        if (this.dropdown.optionAdapter != null) {
            Context context = this.dropdown.getContext();
            String filter = this.dropdown.selectedFilter;
            this.dropdown.optionAdapter.context = context;
            // The filter string itself becomes the adapter's sortMode, and notifyDataSetChanged
            // redraws the list with it.
            this.dropdown.optionAdapter.sortMode = filter;
            this.dropdown.optionAdapter.notifyDataSetChanged();
        }

        try {
            // The scroll target comes from the price of the second entry in strikeQuotes; if that
            // lookup throws, the scroll is skipped and the filter change still stands.
            int scrollToPosition = OptionChainFragment.findStrikePosition(this.dropdown, this.dropdown.strikeQuotes.get(1).price
            );

            this.dropdown.optionListView.scrollToPosition(scrollToPosition);
        } catch (Exception ex){

        }

    }

}
