/*
 * Dialog observer that acts when the user picks one entry from a list of names. It resets the
 * owner fragment's expiry and quick-list selections, shows the chosen name in the year label,
 * marks a year as selected and reloads the search results.
 */
package com.renbevel.espressomobile.calreTro;

import android.view.View;

import app.dialog.DialogManager;
import app.search.DateAdapter;
import app.search.QuickScripAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SavedListSelectListener implements DialogManager.DialogObserver {

  public final DerivativeSearchFragment owner;
  public final List names;

  public SavedListSelectListener(DerivativeSearchFragment owner, ArrayList arrayList) {
    this.owner = owner;
      this.names = arrayList;
  }

  @Override
  public void onItemSelected(int selectedIndex) {
    // -1 means nothing was picked, so the fragment is left as it was.
    if (selectedIndex != -1) {
      DateAdapter dateAdapter = this.owner.expiryAdapter;
      // The old row is redrawn before the selection moves to the first row, so both the old and
      // the new row refresh.
      dateAdapter.notifyItemChanged(dateAdapter.selectedPosition);
      dateAdapter.selectedPosition = 0;
      dateAdapter.notifyItemChanged(0);
      QuickScripAdapter quickScripAdapter = this.owner.quickListAdapter;
      quickScripAdapter.selectedPosition = -1;
      quickScripAdapter.notifyDataSetChanged();
      // selectedIndex indexes the names list given to the constructor, so it must lie within that
      // list.
      this.owner.selectedYearLabel.setText((CharSequence) this.names.get(selectedIndex));
      this.owner.clearYearIcon.setVisibility(View.VISIBLE);
      DerivativeSearchFragment fragment = this.owner;
      fragment.yearSelected = true;
      fragment.loadSearchResults();
    }
  }
}
