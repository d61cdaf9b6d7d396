/*
 * Sizes the search field's autocomplete drop-down so it fills the gap between the field's bottom
 * edge and the submit button's top edge, less the field's bottom padding and 5 pixels.
 */
package com.renbevel.espressomobile.calreTro;

import android.widget.AutoCompleteTextView;

public final class DropDownHeightAdjuster implements Runnable {

  public final SearchFragment fragment;

  public DropDownHeightAdjuster(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    SearchFragment searchFragment = this.fragment;
    AutoCompleteTextView acTextView = searchFragment.searchField;
    int top = searchFragment.submitButton.getTop();
    int bottom = this.fragment.searchField.getBottom();
    // For example, with the button top at 800, the field bottom at 300 and a bottom padding of 10,
    // the height is 800 - (10 + 300 + 5) = 485. The result depends on positions that are set only
    // after layout.
    acTextView.setDropDownHeight(top - (this.fragment.searchField.getPaddingBottom() + bottom + 5));
  }
}
