/*
 * Handles a choice in the "from quarter" popup of the tax profit and loss filter. It closes the
 * popup, stores the new index and updates its adapter and label. It then rebuilds the quarters
 * offered for "to" and reselects the old "to" quarter by its text.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final TaxPlFilterFragment fragment;

    public DropdownItemClickListener(TaxPlFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.fromPopup.dismiss();
        // Picking the entry that is already selected only closes the popup and recomputes nothing.
        if (fragment.fromQuarter == position) {
            return;
        }

        fragment.fromQuarter = position;
        fragment.fromAdapter.setSelectedPosition(fragment.fromQuarter);
        fragment.binding.tvFromQuarter.setText(fragment.quarterLabels.get(fragment.fromQuarter));

        // This must run before the search below, because it rebuilds availableQuarters, which the
        // loop and the final setText both index into.
        fragment.refreshQuarters();
        // Keep the current "to" selection if it is still available, otherwise fall back to the first entry.
        int selectedToPosition = 0;
        int listSize = fragment.availableQuarters.size();
        for (int i = 0; i < listSize; i++) {
            // The match ignores case. For example, if "to" showed "Q3" and the refreshed list is
            // [Q2, Q3], index 1 is kept.
            if (fragment.binding.tvToQuarter.getText().toString().equalsIgnoreCase(
                    fragment.availableQuarters.get(i))) {
                selectedToPosition = i;
                break;
            }
        }
        fragment.toQuarter = selectedToPosition;
        fragment.toAdapter.setSelectedPosition(fragment.toQuarter);

        // If availableQuarters is empty, get(0) throws.
        fragment.binding.tvToQuarter.setText(fragment.availableQuarters.get(fragment.toQuarter));
    }
}
