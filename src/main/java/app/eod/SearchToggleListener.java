/*
 * Toggles the report toolbar between its normal layout and the search bar.
 * eodFragment.searchVisible tells which one is showing, and each branch flips it at the end.
 */
package app.eod;

import android.view.View;

import app.core.AppUtils;

import com.renbevel.espressomobile.R;

public final class SearchToggleListener implements View.OnClickListener {
    public final EodReportsFragment eodFragment;

    public SearchToggleListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Hidden on both paths. When opening, the box is still empty, so the button stays
            // hidden until SearchTextWatcher sees text.
            eodFragment.binding.clearSearchButton.setVisibility(View.GONE);
            if (eodFragment.searchVisible) {
                eodFragment.binding.downloadButton.setVisibility(View.VISIBLE);
                eodFragment.binding.noteImageView.setVisibility(View.VISIBLE);
                eodFragment.binding.filterButton.setVisibility(View.VISIBLE);
                eodFragment.binding.reportNameTextView.setVisibility(View.VISIBLE);
                eodFragment.binding.searchLayout.setVisibility(View.GONE);
                // Clearing the text makes SearchTextWatcher broadcast an empty search string.
                eodFragment.binding.searchEditText.setText("");
                eodFragment.binding.searchImageView.setImageResource(R.drawable.ic_search_with_border);
                eodFragment.searchVisible = false;
                AppUtils.getInstance().hideKeyboard(eodFragment.getActivity());
            } else {
                eodFragment.binding.downloadButton.setVisibility(View.GONE);
                eodFragment.binding.noteImageView.setVisibility(View.GONE);
                eodFragment.binding.filterButton.setVisibility(View.GONE);
                // INVISIBLE, not GONE, so the report name still holds its place in the layout
                // while the search bar shows.
                eodFragment.binding.reportNameTextView.setVisibility(View.INVISIBLE);
                eodFragment.binding.searchLayout.setVisibility(View.VISIBLE);
                // Focus is requested in both ways before the keyboard is shown after a delay, so
                // typed text goes into the search box.
                eodFragment.binding.searchEditText.requestFocus();
                eodFragment.binding.searchEditText.requestFocusFromTouch();
                eodFragment.binding.searchImageView.setImageResource(R.drawable.ic_cancel_new);
                AppUtils.getInstance().showKeyboardDelayed(eodFragment.getActivity());
                eodFragment.searchVisible = true;
            }
        } catch (Exception e) {
        }
    }
}
