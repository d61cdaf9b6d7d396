/*
 * Applies the holdings search box to the current DP child on each text change. The text is
 * lowercased and the list is reset to all holdings. When the text is non-empty the list is then
 * filtered, and in every case the totals, summary, feed URL and list visibility are rebuilt.
 */
package app.reports;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

public final class HoldingSearchWatcher implements TextWatcher {
    public final HoldingReportFragment fragment;

    public HoldingSearchWatcher(HoldingReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        HoldingReportFragment parent = fragment;
        DpHoldingReportFragment current = parent.currentFragment;
        String text = s.toString();
        // Lowercasing with Locale.US keeps results independent of the device locale; typing INFY
        // stores infy.
        current.searchText = text.toLowerCase(Locale.US);
        // Polling is switched off for the rebuild and back on after it, so it resumes whether the
        // search was cleared or narrowed.
        current.isPolling = false;
        current.visibleHoldings = current.allHoldings;
        // Empty text keeps the full list and hides the parent's clear button; otherwise the button
        // shows and the list is filtered.
        if (text.isEmpty()) {
            if (current.getParentFragment() != null) {
                ((HoldingReportFragment) current.getParentFragment()).searchView.setVisibility(View.GONE);
            }
            current.computeTotals();
            current.updateSummaryViews();
        } else {
            if (current.getParentFragment() != null) {
                ((HoldingReportFragment) current.getParentFragment()).searchView.setVisibility(View.VISIBLE);
            }
            current.filterByText();
            current.computeTotals();
            current.updateSummaryViews();
        }
        current.buildFeedUrl();
        current.updateListVisibility();
        current.isPolling = true;
    }
}
