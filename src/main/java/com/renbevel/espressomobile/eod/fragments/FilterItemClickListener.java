/*
 * Handles a pick in the "to quarter" popup of a TaxPlFilterFragment. The popup is always
 * dismissed, and only a position different from the current toQuarter updates that field, the
 * adapter's highlighted row and the label, whose text is read from availableQuarters at the new
 * index.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;
import android.widget.AdapterView;

import app.ui.PopupListAdapter;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {

    public final TaxPlFilterFragment owner;

    public FilterItemClickListener(TaxPlFilterFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.toPopup.dismiss();
        if (owner.toQuarter != position) {
            owner.toQuarter = position;
            PopupListAdapter adapter = owner.toAdapter;
            adapter.setSelectedPosition(position);
            owner.binding.tvToQuarter.setText((CharSequence) owner.availableQuarters.get(owner.toQuarter));
        }
    }
}
