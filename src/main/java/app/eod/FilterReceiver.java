/*
 * Applies the toolbar state that a report publishes on ACTION_FILTER to EodReportsFragment. It
 * stores the filter, download, note and radio-button values on the fragment, then shows or hides
 * the filter, note, download, date and search controls to match. Every broadcast also closes an
 * open search bar and hides the keyboard, so the toolbar goes back to showing the report name.
 */
package app.eod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

public final class FilterReceiver extends BroadcastReceiver {

  public final EodReportsFragment eodFragment;

  public FilterReceiver(EodReportsFragment eodFragment) {
    this.eodFragment = eodFragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Missing option extras read as 0, which hides the related button, unlike the fragment's
    // starting value of 1.
    eodFragment.filterOption = intent.getIntExtra("KEY_FILTER_OPTION", 0);
    eodFragment.downloadOption = intent.getIntExtra("KEY_DOWNLOAD_OPTION", 0);
    boolean showDate = intent.getBooleanExtra("KEY_SHOW_DATE", true);
    String fromDate = intent.getStringExtra("KEY_FROM_DATE");
    String toDate = intent.getStringExtra("KEY_TO_DATE");
    boolean fyToShow = intent.getBooleanExtra("KEY_FY_TO_SHOW", false);
    String fy = intent.getStringExtra("KEY_FY");
    eodFragment.showNote = intent.getBooleanExtra("KEY_SHOW_NOTE", false);
    eodFragment.radioBtnPosition = intent.getIntExtra("KEY_RADIO_BTN_POSITION", 0);
    boolean showSearch = intent.getBooleanExtra("KEY_SHOW_SEARCH", false);

    if (eodFragment.filterOption != 0) {
      eodFragment.binding.filterButton.setVisibility(View.VISIBLE);
    } else {
      eodFragment.binding.filterButton.setVisibility(View.GONE);
    }

    if (eodFragment.showNote) {
      eodFragment.binding.noteImageView.setVisibility(View.VISIBLE);
    } else {
      eodFragment.binding.noteImageView.setVisibility(View.GONE);
    }

    // The disclaimer icon is used for filter option 1 with radio position 0, or for filter option
    // 8. Every other combination, for example option 1 with radio position 1, shows the plain note
    // icon.
    if ((eodFragment.filterOption == 1 && eodFragment.radioBtnPosition == 0) || eodFragment.filterOption == 8) {
      eodFragment.binding.noteImageView.setImageResource(R.drawable.ic_disclaimer);
    } else {
      eodFragment.binding.noteImageView.setImageResource(R.drawable.ic_note_with_border);
    }

    if (eodFragment.downloadOption != 0) {  // If download option is set then show
      // download image.
      eodFragment.binding.downloadButton.setVisibility(View.VISIBLE);
    } else {
      eodFragment.binding.downloadButton.setVisibility(View.GONE);
    }

    // The date label shows fy when fyToShow is true. Otherwise it joins fromDate and toDate with "
    // - " when toDate is not empty, so from A and to B reads "A - B". If toDate is empty, it shows
    // fromDate alone.
    if (showDate) {
      eodFragment.binding.dateTextView.setVisibility(View.VISIBLE);
      if (fyToShow) {
        eodFragment.binding.dateTextView.setText(fy);
      } else if (!TextUtils.isEmpty(toDate)) {
        eodFragment.binding.dateTextView.setText(fromDate + " - " + toDate);
      } else {
        eodFragment.binding.dateTextView.setText(fromDate);
      }
    } else {
      // INVISIBLE rather than GONE keeps the label's space in the layout.
      eodFragment.binding.dateTextView.setVisibility(View.INVISIBLE);
    }

    if (showSearch) {
      eodFragment.binding.searchImageView.setVisibility(View.VISIBLE);
      eodFragment.binding.searchImageView.setImageResource(R.drawable.ic_search_with_border);
      // Clearing the text fires SearchTextWatcher, which broadcasts an empty search string.
      eodFragment.binding.searchEditText.setText("");
      eodFragment.searchVisible = false;
    } else {
      eodFragment.binding.searchImageView.setVisibility(View.GONE);
    }

    // These steps run for every broadcast, whatever showSearch says, and put the toolbar back in
    // its non-search layout.
    eodFragment.binding.reportNameTextView.setVisibility(View.VISIBLE);
    eodFragment.binding.searchLayout.setVisibility(View.GONE);
    AppUtils.getInstance().hideKeyboard(eodFragment.getActivity());
  }
}
